package com.jalberex.video.chat.business.match.game

import androidx.lifecycle.Observer
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.match.game.state.BaseMatchState
import com.jalberex.video.chat.business.match.game.state.PreMatchWaitState
import com.jalberex.video.chat.business.match.game.state.StateError
import com.jalberex.video.chat.business.match.game.state.StateOver
import com.jalberex.video.chat.business.match.game.state.StatePrepare
import com.jalberex.video.chat.business.match.game.state.stateplay.MatchPlayUILogicB
import com.jalberex.video.chat.camera.face.vo.NoFacePostCallBackWrapper
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding
import unnamed.MatchState
import unnamed.MultiNofaceBlurDialog
import unnamed.NoFacePosterManager
import unnamed.NoFaceReceiveUseCase
import unnamed.PlayerHolder
import javax.inject.Inject

/**
 * The random match page. It opens waiting for a match ("wait"); each state the view model's state
 * machine enters is shown by the state of that name: the one left is exited and released, the new one entered.
 * Each accepted match gets its prepare state, and its partner is told whether the user's face is
 * seen. While the partner's face is not seen, the partner is blurred (the blur notice is shown).
 */
class MatchGameFragment : BaseSimpleFragment<FragmentMatchGameBinding>() {

    @Inject
    lateinit var vm: MatchViewModel

    private val states = HashMap<String, BaseMatchState>()

    private var currentState: BaseMatchState? = null

    private val stateListener: (String) -> Unit = { switchState(it) }

    private val playerHolder = PlayerHolder()

    private var blurDialog: MultiNofaceBlurDialog? = null

    private val blurObserver = Observer<Any?> { updateBlur() }

    /** The match call the user's face status goes to; 0 while none. */
    private var facePostedLiveId = 0L

    override fun getLayoutId(): Int = R.layout.fragment_match_game

    override fun init() {
        listOf(PreMatchWaitState(this, binding.preMatchLayout, vm), StateOver(binding, this, vm), StateError())
            .forEach { states[it.stateName] = it }
        vm.stateMachine.addListener(stateListener)
        NoFaceReceiveUseCase.haveFaceLiveData.observe(viewLifecycleOwner, blurObserver)
        NoFaceReceiveUseCase.blurLiveData.observe(viewLifecycleOwner, blurObserver)
        vm.stateMachine.markWait()
    }

    private fun switchState(name: String) {
        currentState?.onExit()
        currentState?.onRelease()
        if (name == "prepare_to_play") preparePlay()
        currentState = states[name]
        currentState?.onEnter()
    }

    /** The prepare state of the match just accepted, with the user's face status sent to its partner. */
    private fun preparePlay() {
        val useCase = vm.prepareState ?: return
        states.remove("prepare_to_play")?.release()
        states["prepare_to_play"] = StatePrepare(lifecycle, MatchPlayUILogicB(binding), binding, playerHolder, useCase)
        NoFacePosterManager.unregister(facePostedLiveId)
        facePostedLiveId = MatchState.currentHisId
        NoFacePosterManager.register(
            NoFacePostCallBackWrapper(facePostedLiveId, useCase.userId, { binding.cameraPreview.width }, { binding.cameraPreview.height })
        )
    }

    private fun updateBlur() {
        val blur = NoFaceReceiveUseCase.haveFaceLiveData.value == 0 && NoFaceReceiveUseCase.blurLiveData.value == true
        if (blur && blurDialog == null) {
            blurDialog = MultiNofaceBlurDialog(requireContext()) { NoFaceReceiveUseCase.reset() }.also { it.show() }
        } else if (!blur) {
            blurDialog?.dismiss()
            blurDialog = null
        }
    }

    /** Back ends the match as the close button does; the page closes once it is over. */
    override fun onBackPressed(): Boolean {
        vm.stateMachine.markOver()
        return true
    }

    /** The match has ended: the page closes. */
    fun onMatchOver() {
        activity?.finish()
    }

    override fun onDestroyView() {
        vm.stateMachine.removeListener(stateListener)
        states.values.forEach { it.release() }
        NoFacePosterManager.unregister(facePostedLiveId)
        blurDialog?.dismiss()
        playerHolder.release()
        super.onDestroyView()
    }
}
