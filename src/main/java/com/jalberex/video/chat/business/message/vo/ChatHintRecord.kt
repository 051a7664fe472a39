package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The chat with [chatWithId] was shown its hint.
 */
@Entity(tableName = "chat_hint_record")
class ChatHintRecord {
    @PrimaryKey
    var chatWithId: Long = 0
}
