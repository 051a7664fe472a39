package com.jalberex.video.chat.vo

import androidx.room.Embedded
import androidx.room.Relation
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity

/**
 * A match record with the matched user's brief profile, null while the device has none.
 */
class MatchRecordProfileEntity(
    @Embedded
    val matchRecordEntity: MatchRecordEntity,
    @Relation(parentColumn = "userId", entityColumn = "id")
    val profile: BriefProfileEntity?,
)
