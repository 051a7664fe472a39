package com.jalberex.video.chat.push.vo

import com.jalberex.video.chat.business.message.vo.ChatEntity
import java.io.Serializable

/** What a notification of a chat message carries: the sender, the message and the text shown. */
data class PushData(
    val uid: Long,
    val cmd: Int,
    val msgId: String,
    val content: String,
    val userName: String,
    val gender: Int,
    val avatar: String,
) : Serializable {
    companion object {
        fun convertPushDataFromChatEntity(entity: ChatEntity, content: String, userName: String, gender: Int, avatar: String) =
            PushData(entity.chatWithId, entity.cmd, entity.msgId, content, userName, gender, avatar)
    }
}
