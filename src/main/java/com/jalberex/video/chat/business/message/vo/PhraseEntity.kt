package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A quick phrase of the user [userId] for the chat page, and how often it was used.
 */
@Entity
class PhraseEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var userId: Long = 0
    var content: String? = null
    var useNumber: Int = 0
}
