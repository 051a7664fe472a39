package com.jalberex.video.chat.business.match.vo

/**
 * One entry of the match's state history: the state's name and when it was entered (ms).
 */
data class StateVo(val state: String, val inStateTime: Long)
