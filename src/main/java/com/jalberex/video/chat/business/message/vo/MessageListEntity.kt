package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A conversation of the message list: with [chatWithId], its unread count [badge], whether it is
 * pinned ([topFlag]) or holds a red envelope ([redPackage]), and when its last message came.
 */
@Entity
class MessageListEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var chatWithId: Long = 0
    var chatSendType: Int = 0
    var topFlag: Int = 0
    var redPackage: Int = 0
    var badge: Int = 0
    var receiveTime: Long = 0
}
