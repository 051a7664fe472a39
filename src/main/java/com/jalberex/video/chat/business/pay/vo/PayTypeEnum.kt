package com.jalberex.video.chat.business.pay.vo

/**
 * The pay channels that take their own path: the PTM app (DKP) and Google Play.
 */
enum class PayTypeEnum {
    DKP, GOOGLE;

    /** The channel's name as pay configs and orders carry it. */
    fun realName(): String = name
}
