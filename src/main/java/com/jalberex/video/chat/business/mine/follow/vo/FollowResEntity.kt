package com.jalberex.video.chat.business.mine.follow.vo

import com.aig.pepper.proto.FollowFansList
import com.aig.pepper.proto.FollowList
import com.aig.pepper.proto.UserProfileInfo

/** A follow or fans list as the server answered it: its code, message and the users. */
class FollowResEntity private constructor(val code: Int, val msg: String, val list: List<UserProfileInfo.UserProfile>) {
    constructor(res: FollowList.FollowListRes) : this(res.code, res.msg, res.listList)

    constructor(res: FollowFansList.FansListRes) : this(res.code, res.msg, res.listList)
}
