package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The version of the last message of a [type] (and [cc]) the device holds, from which the next
 * pull starts.
 */
@Entity
class MessageVersionEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var msgId: String = ""
    var type: Int = 0
    var cc: String = ""
    var msgVersion: Long = 0
}
