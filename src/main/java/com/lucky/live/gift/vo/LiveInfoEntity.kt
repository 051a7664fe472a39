package com.lucky.live.gift.vo

/**
 * A live room as the live screens know it: its anchor ([uid]), room and live, and the room's place
 * in the hourly ranking ([liveRanking], and [lessThanPrevious], the gap to the room ranked above);
 * [coverUrl] is the live's cover image.
 */
data class LiveInfoEntity(
    val uid: Long?,
    val roomId: Long?,
    val liveUniqueId: String = "",
    val isPrivateShow: Boolean = false,
    val liveRanking: Int = 0,
    val lessThanPrevious: Int = 0,
    val coverUrl: String? = null,
)
