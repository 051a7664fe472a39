package com.jalberex.video.chat.business.match.game.state

/**
 * One state of the random match, named as [unnamed.MatchStateTracker] names it: entered and left
 * as the match moves. release() frees what the state holds; a state adds its own part in
 * onRelease().
 */
abstract class BaseMatchState {

    abstract val stateName: String

    abstract fun onEnter()

    abstract fun onExit()

    open fun release() {
        onRelease()
    }

    open fun onRelease() {
    }
}
