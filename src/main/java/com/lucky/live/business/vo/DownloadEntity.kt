package com.lucky.live.business.vo

import com.jalberex.video.chat.business.gift.vo.LiveGiftEntity

/** What a gift file is: its animation or its sound. */
enum class DownloadType { ANIM, AUDIO }

/** A file of gift [entity] to fetch from [url] to [savePath]. */
data class DownloadEntity(val url: String, val savePath: String, val entity: LiveGiftEntity, val type: DownloadType)
