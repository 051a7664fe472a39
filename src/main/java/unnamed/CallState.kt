/*
 * True when the shared call status is incoming, dialing or on the line, or when the separate
 * in-call flag is set.
 */
package unnamed

object CallState {

    /**
     * 当前用户正在与人通话
     */
    fun isInCall() = if (
        MatchState.callStatusLiveData.value == MatchState.CallStatus.INCOMING ||
        MatchState.callStatusLiveData.value == MatchState.CallStatus.DIALING ||
        MatchState.callStatusLiveData.value == MatchState.CallStatus.ON_THE_LINE ||
        MatchState.inCallFlag
    ) {
        true
    } else {
        false
    }

}
