package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity

/**
 * A page of message versions ([startVersion] to [endVersion]) to pull with command [cmd], and
 * whether it was pulled.
 */
@Entity(primaryKeys = ["startVersion", "endVersion", "cmd"])
class MsgVersionPageInfoEntity {
    var startVersion: Long = 0
    var endVersion: Long = 0
    var cmd: Int = 0
    var hasPull: Boolean = false
}
