/*
 * Stand-in for the maker's IM module (com.quavalin.ppim), which no registry serves: what the
 * client asks of the app when the IM server refuses its login (the token is no longer valid).
 */
package com.quavalin.ppim.remote

interface IMHelper {
    /** Log in again with a fresh token. */
    fun reLogin()
}
