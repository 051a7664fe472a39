package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The chat ([id] is the other user's id) whose gift was taken.
 */
@Entity
class GiftTakeRecordEntity {
    @PrimaryKey
    var id: Long = 0
}
