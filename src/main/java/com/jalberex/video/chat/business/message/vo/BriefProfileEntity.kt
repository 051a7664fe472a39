package com.jalberex.video.chat.business.message.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user's brief profile as BriefProfileDao caches it, keyed by the user's id; [greetStatus] is
 * whether the user was greeted, [distance] null when unknown; name and avatar as the match
 * records show them.
 */
@Entity
class BriefProfileEntity {
    @PrimaryKey
    var id: Long = 0
    var username: String? = null
    var avatar: String? = null
    var country: String? = null
    var distance: String? = null
    var greetStatus: Int = 0
    /** 1 male, 2 female, 0 unknown. */
    var gender: Int = 0
    /** Whether the profile is a real person's. */
    var isReal: Boolean = true
}
