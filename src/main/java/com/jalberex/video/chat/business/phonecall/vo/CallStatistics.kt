package com.jalberex.video.chat.business.phonecall.vo

/**
 * Why a call ended, as the hang-up reports it.
 */
object CallStatistics {
    /** This side hung up. */
    const val HANGUP_SELF = 1
}
