package com.lucky.live.business.vo

import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity

/** The gifts the server changed since the time asked, and the server's time of the list. */
class GiftListEntity(val giftList: MutableList<LiveGiftEntity>, val timestamp: Long)
