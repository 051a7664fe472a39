/*
 * Stand-in for the maker's IM module (com.quavalin.ppim), which no registry serves: the id of a
 * new IM message.
 */
package com.quavalin.ppim.utils

import java.util.UUID

object IMUtils {
    /** A new message id, unique on this device and across devices. */
    @JvmStatic
    fun getMID(): String = UUID.randomUUID().toString().replace("-", "")
}
