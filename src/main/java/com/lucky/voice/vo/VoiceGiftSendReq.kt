package com.lucky.voice.vo

/**
 * A gift sent in a voice room: [amount] of gift [giftId] to each uid of [receiverList].
 * MallVoiceRoomGiftSendResource turns it into the server's request.
 */
data class VoiceGiftSendReq(
    val sid: String,
    val giftId: String,
    val roomId: Long,
    val receiverList: List<Long>,
    val amount: Int,
    val transactionId: String = "",
    val source: Int = 0,
    val backpackTransactionId: String = "",
    val liveUniqueId: String = "",
)
