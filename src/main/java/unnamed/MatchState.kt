package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The user's call state: the status of the current call (none while idle), and a flag that the
 * call screens may set on their own.
 */
object MatchState {

    enum class CallStatus { INCOMING, DIALING, ON_THE_LINE }

    val callStatusLiveData = MutableLiveData<CallStatus>()

    @Volatile
    var inCallFlag = false
}
