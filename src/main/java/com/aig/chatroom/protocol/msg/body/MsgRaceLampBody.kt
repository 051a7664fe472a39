package com.aig.chatroom.protocol.msg.body

/** The race lamp's news of a gift: sender and receiver (avatar, name), the gift, the room and its live. */
data class MsgRaceLampBody(
    val sAvatar: String,
    val sName: String,
    val giftId: String,
    val rAvatar: String,
    val rName: String,
    val hostId: Long,
    val roomId: Long,
    val liveType: Int,
)
