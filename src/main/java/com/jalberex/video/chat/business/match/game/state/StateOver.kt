package com.jalberex.video.chat.business.match.game.state

import com.jalberex.video.chat.business.match.game.MatchGameFragment
import com.jalberex.video.chat.business.match.game.MatchViewModel
import com.jalberex.video.chat.business.phonecall.vo.CallStatistics
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding
import com.jalberex.video.chat.business.match.game.state.MatchCallManager

class StateOver(
    private val binding: FragmentMatchGameBinding,
    private val fragment: MatchGameFragment,
    private val vm: MatchViewModel
) : BaseMatchState() {

    override val stateName: String
        get() = "over"

    /**
     * Hangs up (and leaves on the server) only when a call is active and its uid is the matched uid,
     * so any other call is left alone.
     */
    override fun onEnter() {
        // 进行业务逻辑软挂断
        val matchNetworkState = vm.matchedUid.value
        if (matchNetworkState != null
            && matchNetworkState == MatchCallManager.currentCallUid
        ) {
            val isCalling = MatchCallManager.isCalling
            if (isCalling == true) {
                MatchCallManager.hangUp(
                    CallStatistics.HANGUP_SELF,
                    true,
                    "匹配结束状态挂断"
                )
                // the match call is left on the server too
                vm.prepareState?.finishMatch()
            }
        }
        // The match is always reset before release. Release runs only when needRelease is set.
        vm.resetMatch()

        if (vm.needRelease) {
            vm.release()
        }

        fragment.onMatchOver()
    }

    override fun onExit() {

    }
}
