package com.jalberex.video.chat.business.match.game.state

import com.cig.log.PPLog

/**
 * The call of the current match: whom it is with and whether it is up.
 */
object MatchCallManager {
    const val TAG = "MatchCallManager"

    /** The uid of the user the match call is with; null while there is none. */
    var currentCallUid: Long? = null

    var isCalling = false

    /** Ends the match call, then runs [onHungUp]. */
    fun hangUp(reason: Int, self: Boolean, message: String, onHungUp: (() -> Unit)? = null) {
        PPLog.i(TAG, "hangUp uid:$currentCallUid reason:$reason self:$self $message")
        isCalling = false
        currentCallUid = null
        onHungUp?.invoke()
    }
}
