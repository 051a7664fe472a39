package com.jalberex.video.chat.business.phonecall.manager

import unnamed.MatchState

/**
 * Calls that come in while a match is being made.
 */
object InsertCallManager {
    /** Whether a call is coming in now. */
    fun isInserting(): Boolean = MatchState.callStatusLiveData.value == MatchState.CallStatus.INCOMING
}
