package com.jalberex.video.chat.business.profile.vo

import androidx.databinding.BaseObservable
import com.aig.pepper.proto.UserProfileInfo

/**
 * The signed-in user's profile as the Mine page shows it. A binding observes it: after changing a
 * field, notifyChange() brings the bound views up to date.
 */
class ProfileEntity(
    var username: String? = null,
    var avatar: String? = null,
    var assetDiamond: Long? = null,
) : BaseObservable() {
    constructor(profile: UserProfileInfo.UserProfile) : this(profile.username, profile.avatar, profile.assetDiamond)
}
