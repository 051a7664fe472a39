package com.jalberex.video.chat.business.match.vo

/** A strategy the match may send the partner, by its name (such as "STRATEGY_LIKE_EACH_OTHER"). */
data class SendStrategyModelVo(val name: String)
