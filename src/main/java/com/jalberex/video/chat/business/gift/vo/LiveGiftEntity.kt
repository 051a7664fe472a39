package com.jalberex.video.chat.business.gift.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A gift of the mall as the device keeps it: its animation and sound (their addresses and md5s,
 * [m1] and [m2]) and where their downloaded files lie ([localPath], [audioPath]; "" until then).
 */
@Entity(tableName = "live_gift")
data class LiveGiftEntity(
    @PrimaryKey val giftId: String,
    val name: String,
    val giftUrl: String,
    val giftAnimUrl: String?,
    val audioUrl: String?,
    val m1: String?,
    val m2: String?,
    val localPath: String = "",
    val audioPath: String = "",
)
