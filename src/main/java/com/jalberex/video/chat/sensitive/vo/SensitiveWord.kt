package com.jalberex.video.chat.sensitive.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sensitive word as SensitiveWordDao stores it: [type] is a bit mask of where the word applies,
 * [status] 1 while it is in force.
 */
@Entity(tableName = "sensitive_word")
class SensitiveWord {
    @PrimaryKey
    var content: String = ""
    var type: Int = 0
    var status: Int = 0
}
