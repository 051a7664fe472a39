package com.jalberex.video.chat.business.strategy.vo

import com.aig.pepper.proto.StrategyResOuterClass

/**
 * A strategy as the server gave it: its users and, in the same order, each one's messages as
 * JSON; its type and the login day it is for.
 */
class StrategyReqRes(res: StrategyResOuterClass.StrategyRes) {
    val userInfos: List<StrategyUserInfoEntity> = res.userInfosList.map { StrategyUserInfoEntity(it) }
    val strategys: List<String> = res.strategysList
    val strategyType: Int = res.strategyType
    val loginDays: Int? = res.loginDays
}
