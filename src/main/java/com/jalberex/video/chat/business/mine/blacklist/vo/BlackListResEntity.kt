package com.jalberex.video.chat.business.mine.blacklist.vo

import com.aig.pepper.proto.FollowBlockList
import com.aig.pepper.proto.UserProfileInfo

/** The block list as the server answered it: its code, message and the blocked users. */
class BlackListResEntity(res: FollowBlockList.FollowBlockListRes) {
    val code: Int = res.code
    val msg: String = res.msg
    val list: List<UserProfileInfo.UserProfile> = res.listList
}
