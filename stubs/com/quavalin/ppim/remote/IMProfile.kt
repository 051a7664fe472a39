/*
 * Stand-in for the maker's IM module (com.quavalin.ppim), which no registry serves: the login of
 * the IM client, the account, its token and the IM server's address.
 */
package com.quavalin.ppim.remote

class IMProfile {
    var feature = 0
    var appVersionCode = 0
    var authToken: ByteArray = ByteArray(0)
    var m1: ByteArray = ByteArray(0)
    var addrs: List<String> = emptyList()
    var ip = ""
    var port = 0
    var userToken = ""
    var uid = 0L
    var appVersion = ""
    var os = ""
    var brand = ""
    var model = ""
    var deviceid = ""
    var isDebug = false
    var appId = 0
}
