package com.jalberex.video.chat.business.message.vo

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A conversation of the message list with the brief profile of the user it is with, when the
 * device holds one.
 */
class MessageEntity {
    @Embedded
    lateinit var messageList: MessageListEntity

    @Relation(parentColumn = "chatWithId", entityColumn = "id")
    var profile: BriefProfileEntity? = null
}
