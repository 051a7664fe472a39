package com.jalberex.video.chat.business.match.game

import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.match.game.state.BaseMatchState
import com.jalberex.video.chat.business.match.game.state.StateError
import com.jalberex.video.chat.business.match.game.state.StateOver
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding
import javax.inject.Inject

/**
 * The random match page. Each state the view model's state machine enters is shown by the state
 * of that name: the one left is exited, the new one entered.
 */
class MatchGameFragment : BaseSimpleFragment<FragmentMatchGameBinding>() {

    @Inject
    lateinit var vm: MatchViewModel

    private val states = HashMap<String, BaseMatchState>()

    private var currentState: BaseMatchState? = null

    private val stateListener: (String) -> Unit = { switchState(it) }

    override fun getLayoutId(): Int = R.layout.fragment_match_game

    override fun init() {
        listOf(StateOver(binding, this, vm), StateError()).forEach { states[it.stateName] = it }
        vm.stateMachine.addListener(stateListener)
    }

    private fun switchState(name: String) {
        currentState?.onExit()
        currentState = states[name]
        currentState?.onEnter()
    }

    /** The match has ended: the page closes. */
    fun onMatchOver() {
        activity?.finish()
    }

    override fun onDestroyView() {
        vm.stateMachine.removeListener(stateListener)
        states.values.forEach { it.release() }
        super.onDestroyView()
    }
}
