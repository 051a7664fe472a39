/*
 * Follows the shared MatchState call status: on INCOMING it loads a brief profile and starts a
 * 45-second countdown, and on HANGUP it clears both. The observer is registered forever in init,
 * so close must run to unregister it. Each LiveData pair exposes a read-only view of a mutable
 * field written by the observer, the countdown job or the profile load.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.lucky.live.business.vo.LiveInPhoneTimeVo
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveInPhoneUseCase @Inject constructor(
    private val profileRepo: BriefProfileRepository
) : BaseState() {
    val briefProfileData = MutableLiveData<BriefProfileEntity?>()
    val briefProfile: LiveData<BriefProfileEntity?> = briefProfileData

    val timeOutData = MutableLiveData<LiveInPhoneTimeVo?>()
    val timeOut: LiveData<LiveInPhoneTimeVo?> = timeOutData

    private var callStartTime: Long = 0
    private var countDownJob: Job? = null

    private val callStateObserver = Observer<MatchState.CallStatus?> {
        when (it) {
            MatchState.CallStatus.INCOMING -> {
                // A call still recorded from before is cleared first, so its countdown and profile
                // do not carry over.
                if (callStartTime != 0L) {
                    reset()
                }
                callStartTime = MatchState.startTime
                loadBriefUserInfo(callStartTime)
                // Cancels any countdown still running so two jobs never tick the same value.
                countDownJob?.cancel()
                countDownJob = startCountDownJob(callStartTime)
            }
            MatchState.CallStatus.HANGUP -> {
                reset()
            }
            else -> {}
        }
    }

    init {
        MatchState.callStatusLiveData.observeForever(callStateObserver)
    }

    override fun close() {
        super.close()
        MatchState.callStatusLiveData.removeObserver(callStateObserver)
    }

    fun reset() {
        countDownJob?.cancel()
        timeOutData.value = null
        briefProfileData.value = null
        callStartTime = 0L
    }

    /**
     * Runs on IO but writes each tick on Main, because LiveData.value may only be set on the main
     * thread.
     */
    fun startCountDownJob(startTime: Long) = scope.launch(Dispatchers.IO) {
        val totalTime = 45
        for (index in 0 until totalTime) {
            withContext(Dispatchers.Main) {
                // With no value yet, the first tick starts from 45 and shows 44; the 45th tick
                // reaches 0, and max keeps it from going negative.
                val vo = timeOutData.value ?: LiveInPhoneTimeVo(startTime, totalTime)
                val newValue = LiveInPhoneTimeVo(startTime, max(vo.showTime - 1, 0))
                timeOutData.value = newValue
            }
            delay(1000)
        }
    }

    /**
     * The call start time is passed as the query argument; a null result leaves the previous
     * profile unchanged.
     */
    fun loadBriefUserInfo(startTime: Long) {
        scope.launch {
            profileRepo.queryBriefUserInfoByIdFromRemote(startTime)?.let { briefProfileData.postValue(it) }
        }
    }
}
