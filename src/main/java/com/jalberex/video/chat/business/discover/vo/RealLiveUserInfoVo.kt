package com.jalberex.video.chat.business.discover.vo

import com.aig.pepper.feed.rest.dto.Recommend
import com.aig.pepper.proto.RealLiveList

/** A user card of the discover page: a live host or a recommended user. */
data class RealLiveUserInfoVo(val uid: Long, val username: String, val avatar: String, val country: String) {
    constructor(info: RealLiveList.LiveInfo) : this(info.uid, info.username, info.avatar, info.country)

    constructor(info: Recommend.UserInfo) : this(info.uid, info.username, info.avatar, info.country)
}
