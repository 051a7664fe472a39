/*
 * Tracks match states as a timestamped history and notifies string listeners of each change. Every
 * change is queued by postState on the main-thread Handler, where dispatchState records it and
 * then calls the listeners in registration order. setState posts only when its fromState matches
 * the latest recorded state (or nothing is recorded) and the target state differs. recordState
 * restarts the history on 'wait' or 'over' and reports phase durations to analytics.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.cig.log.PPLog
import com.jalberex.video.chat.business.match.vo.StateVo
import javax.inject.Inject

class MatchStateTracker @Inject constructor() {

    private val TAG = "match_tag"

    private val handler = Handler(Looper.getMainLooper())

    private val stateHistory = ArrayList<StateVo>()

    private val listeners = ArrayList<(String) -> Unit>()


    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    private fun dispatchState(state: String) {
        recordState(state)
        listeners.forEach { it.invoke(state) }
    }

    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    fun markEnd(){
        PPLog.i(TAG, "setState: end ")
        postState("end")
    }

    /**
     * 结束状态
     */
    fun markOver(){
        PPLog.i(TAG, "setState: over ")
        postState("over")
    }


    /**
     * 匹配等待状态
     */
    fun markWait(){
        postState("wait")
        PPLog.i(TAG, "setState: wait ")
    }

    /**
     * Reads the history now but records later on the main thread, so two calls made before the
     * queued dispatch runs both compare against the same last state.
     */
    @Synchronized
    fun setState(fromState: String, state: String) {
        PPLog.i(TAG, "setState:from:$fromState,toState:$state")
        val lastState = stateHistory.lastOrNull()?.state
        // Example: history ends in 'wait'; setState('wait', 'prepare_to_play') posts, while
        // setState('playing', 'end') is logged as a warning and dropped.
        if (fromState != lastState && lastState != null) {
            val errorMsg="不再当前的状态试图切换状态，from:$fromState,toState:$state,当前状态："+ lastState
            PPLog.w(TAG, errorMsg)
            return
        }
        if (lastState == state) {
            return
        }
        postState(state)
    }


    fun clearHistory() {
        stateHistory.clear()
    }


    fun postState(state: String) {
        handler.post {
            dispatchState(state)
        }
    }

    fun getCurrentState(): String? {
        return stateHistory.lastOrNull()?.state
    }

    /**
     * Hands out the live list, so callers see later records and clears; getStateHistoryCopy
     * returns a snapshot instead.
     */
    fun getStateHistory(): MutableList<StateVo>{
        return stateHistory
    }

    fun getStateHistoryCopy(): MutableList<StateVo>{
        return ArrayList(stateHistory)
    }

    /**
     * Example: 'wait' recorded at 1000 ms and 'prepare_to_play' at 3500 ms logs match_wait with
     * 2500; if the earlier phase is missing, an error is logged instead.
     */
    fun recordState(s: String) {
        if (s == "wait" || s == "over") {
            clearHistory()
        }
        val currentTime = System.currentTimeMillis()
        stateHistory.add(StateVo(s, currentTime))
        if (s == "prepare_to_play") {
            val item = stateHistory.findLast { it.state == "wait" }
            if (item == null) {
                PPLog.e(TAG, "recordState，进入prepare但是记录里没有wait")
                return
            }
            val costTime = currentTime - item.inStateTime
            PPLog.i(TAG, "wait to prepare time: $costTime")
            Analytics.logEvent("match_wait", costTime.toString())
        }
        if (s == "playing") {
            val item = stateHistory.findLast { it.state == "prepare_to_play" }
            if (item == null) {
                PPLog.e(TAG, "recordState，进入playing但是记录里没有prepare")
                return
            }
            val costTime = currentTime - item.inStateTime
            PPLog.i(TAG, "prepare to play time: $costTime")
            Analytics.logEvent("match_loadTime", costTime.toString())
        }

    }
}
