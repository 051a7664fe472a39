package com.lucky.live.business.vo

/** The countdown of a call that comes in during a live: the call's start and the seconds shown. */
data class LiveInPhoneTimeVo(val startTime: Long, val showTime: Int)
