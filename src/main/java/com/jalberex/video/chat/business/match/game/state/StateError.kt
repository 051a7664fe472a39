/*
 * Placeholder match state named "err" whose enter and exit hooks do nothing.
 */
package com.jalberex.video.chat.business.match.game.state

class StateError : BaseMatchState() {

    override fun onEnter() {

    }

    override fun onExit() {

    }

    override val stateName: String
        get() = "err"
}
