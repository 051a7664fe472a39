package com.jalberex.video.chat.business.profile.vo

import com.aig.pepper.proto.UserProfileInfo

/**
 * A user's profile as the server returned it.
 */
data class ProfileResEntity(val res: UserProfileInfo.Res) {
    val code: Int get() = res.code
    val profile: UserProfileInfo.UserProfile get() = res.profile
}
