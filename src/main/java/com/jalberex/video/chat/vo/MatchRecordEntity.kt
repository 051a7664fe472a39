package com.jalberex.video.chat.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A random-match record as the device keeps it: the matched user [userId], whether the match
 * was liked by both ([likeStatus]), when it was made ([date], ms) and whose record it is
 * ([saveUserId], the account signed in when it was saved).
 */
@Entity(tableName = "match_record")
class MatchRecordEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var userId: Long = 0
    var likeStatus: Int = LIKE_STATUS_MISSED
    var date: Long? = null
    var saveUserId: Long = 0

    companion object {
        /** Not liked by both: the "missed" tab. */
        const val LIKE_STATUS_MISSED = 0

        /** Liked by both: the "matched" tab. */
        const val LIKE_STATUS_MATCHED = 1
    }
}
