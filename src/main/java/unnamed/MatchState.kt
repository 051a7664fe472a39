package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The user's call state: the status of the current call (none while idle), and a flag that the
 * call screens may set on their own, the id of the current match call and when the call started.
 */
object MatchState {

    enum class CallStatus { INCOMING, DIALING, ON_THE_LINE, HANGUP }

    val callStatusLiveData = MutableLiveData<CallStatus>()

    @Volatile
    var inCallFlag = false

    /** The id of the current match call (its multilive id); 0 while there is none. */
    @Volatile
    var currentHisId = 0L

    /** When the current call started (ms). */
    @Volatile
    var startTime = 0L
}
