package com.lucky.live.business.live

import com.jalberex.video.chat.base.BaseFragment

/**
 * The live screen: not in the first commit, only what the live-room code names of it.
 */
class LiveFragment : BaseFragment() {
    companion object {
        /** The LiveEventBus key the live screen's events are posted under. */
        @JvmStatic
        fun liveEventKey(): String = "LiveFragment"
    }
}
