package com.jalberex.video.chat.business.message.relationship.vo

/**
 * Where a chat with a user came from, as ChatFromEntity keeps it.
 */
enum class ChatFromType(val typeCode: Int) {
    CHAT_FROM_DEFAULT(0)
}
