package com.jalberex.video.chat.business.message.im

import com.aig.pepper.proto.UserProfileInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat side's store of other users: profiles fetched elsewhere are kept by uid for the chat
 * pages.
 */
object ChatCenter {
    private val userProfiles = ConcurrentHashMap<Long, UserProfileInfo.UserProfile>()

    @JvmStatic
    fun saveUserProfile(profile: UserProfileInfo.UserProfile) {
        userProfiles[profile.uid] = profile
    }
}
