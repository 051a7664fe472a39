package com.jalberex.video.chat.business.match.game

import androidx.lifecycle.MutableLiveData
import com.jalberex.video.chat.base.BaseViewModel
import unnamed.MatchStateTracker
import javax.inject.Inject

/**
 * The random match page's model: its state machine and the user the match is with.
 */
class MatchViewModel @Inject constructor(val stateMachine: MatchStateTracker) : BaseViewModel() {

    /** The uid of the matched user; null while nobody is matched. */
    val matchedUid = MutableLiveData<Long?>()

    /** Set when the page goes away, so the match that ends then also frees the machine. */
    var needRelease = false

    fun resetMatch() {
        matchedUid.value = null
    }

    fun release() {
        needRelease = false
        stateMachine.clearHistory()
    }
}
