package com.jalberex.video.chat.business.match.game.state

import androidx.lifecycle.MutableLiveData
import com.aig.cloud.im.proto.AigIMContent
import com.aig.pepper.proto.MultiliveOut
import com.cig.log.PPLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.HttpClientHolder
import unnamed.LiveStreamManager
import unnamed.MatchState
import unnamed.PhoneCallRepo

/**
 * The call of the current match: whom it is with, its id, whether it is up, and the partner's
 * stream ids as the call reports them. Busy while another call (the user's call state) is on.
 */
object MatchCallManager {
    const val TAG = "MatchCallManager"
    const val logTag = TAG

    /** The uid of the user the match call is with; null while there is none. */
    var currentCallUid: Long? = null

    var isCalling = false

    /** The call's state as the match message set it (2: accepted). */
    var callState = 0
        private set

    var inMatchCall = false
        private set

    var isMatching = false
        private set

    /** The uid whose stream a real partner's call plays. */
    var peerId = 0L
        private set

    /** The partner's stream id, to pull. */
    val pullStreamId = MutableLiveData<String>()

    /** The partner's stream id, to play. */
    val remoteStreamId = MutableLiveData<String>()

    /** The user's other call. */
    val phoneState get() = MatchState.callStatusLiveData

    fun isBusy(): Boolean = phoneState.value != null

    fun setCallState(state: Int, uid: Long) {
        callState = state
        currentCallUid = uid
    }

    fun setInMatchCall(inCall: Boolean) {
        inMatchCall = inCall
    }

    fun setMultiLiveId(multiLiveId: Long) {
        MatchState.currentHisId = multiLiveId
    }

    fun setPeerId(uid: Long) {
        peerId = uid
    }

    fun setMatching(matching: Boolean) {
        isMatching = matching
    }

    /** Starts the call of an accepted match: a fake partner's video plays locally, a real one's call joins its room. */
    fun startMatchCall(message: AigIMContent.MsgMatchMutiLive, fake: Boolean = false) {
        PPLog.i(TAG, "startMatchCall multiLiveId:${message.applyMultiLiveId} fake:$fake")
        isCalling = true
        if (!fake) LiveStreamManager.joinRoom(message.applyMultiLiveId.toString())
    }

    /** Ends the match call, then runs [onHungUp]. */
    fun hangUp(reason: Int, self: Boolean, message: String, onHungUp: (() -> Unit)? = null) {
        PPLog.i(TAG, "hangUp uid:$currentCallUid reason:$reason self:$self $message")
        isCalling = false
        inMatchCall = false
        currentCallUid = null
        LiveStreamManager.leaveRoom()
        onHungUp?.invoke()
    }

    /** Turns down match call [multiLiveId] with [chatWithId] that came while the user is busy: leaves it on the server. */
    fun hangUp(reason: Int, multiLiveId: Long, chatWithId: Long) {
        PPLog.i(TAG, "hangUp busy multiLiveId:$multiLiveId uid:$chatWithId reason:$reason")
        val request = MultiliveOut.MultiliveOutReq.newBuilder().setRid(chatWithId).setMultiLiveId(multiLiveId).build()
        GlobalScope.launch { PhoneCallRepo(HttpClientHolder.retrofit()).multiliveOut(request) }
    }
}
