package com.aig.chatroom.protocol.msg.body

/** A room's place in the hourly ranking: [rank], and the [gap] to the room ranked above. */
data class MsgShowLiveHourHotBody(val rank: Int, val gap: Int)
