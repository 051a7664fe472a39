/*
 * Stand-in for the maker's IM module (com.quavalin.ppim), which no registry serves: a message the
 * client sends, ended with the server's code for it (0: the server took it) or [IMTaskWrapper.ERROR_NOT_CONNECTED].
 */
package com.quavalin.ppim.remote

import com.aig.cloud.im.proto.AigIMMessage

abstract class IMTaskWrapper(val message: AigIMMessage.AigMessage) {
    abstract fun onTaskEnd(errorCode: Int)

    companion object {
        /** The client was not logged in to the IM server, so the message was not sent. */
        const val ERROR_NOT_CONNECTED = -1
    }
}

abstract class MessageTask(message: AigIMMessage.AigMessage) : IMTaskWrapper(message)
