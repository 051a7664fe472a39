package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The switch that lets a partner without a face be shown unblurred: on (true) shows them, off or
 * unset blurs them.
 */
object BlurSwitch {
    private val enabled = MutableLiveData<Boolean>()

    fun liveData(): MutableLiveData<Boolean> = enabled
}
