package com.jalberex.video.chat.business.strategy.vo

import com.aig.pepper.proto.StrategyResOuterClass

/** A user who sends a strategy's messages, [timeDelay] seconds after the previous user's first one. */
class StrategyUserInfoEntity(info: StrategyResOuterClass.StrategyUserInfo) {
    val uid: Long = info.uid
    val timeDelay: Long = info.timeDelay
}
