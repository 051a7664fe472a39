package com.jalberex.video.chat.business.mine.vo

/** A level of the user to announce; [isUpgrade] when the user has just reached it. */
data class UserLevelEntity(val level: Int, val isUpgrade: Boolean)
