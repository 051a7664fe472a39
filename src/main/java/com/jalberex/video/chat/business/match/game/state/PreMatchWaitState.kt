/*
 * Runs the waiting step of random matching. On entry it starts a match request through the view
 * model, shows the pre-match layout, and listens to the shared chat-message LiveData and the host
 * fragment's lifecycle. An accepted match message hands the call to MatchCallManager and moves the
 * state machine from "wait" to "prepare_to_play". A busy line, a valid cancel, a pause or the
 * close button end the state instead. Leaving the state hides the root view, removes both
 * observers, clears the shared LiveData and cancels the request if no match message has arrived.
 */
package com.jalberex.video.chat.business.match.game.state

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aig.cloud.im.proto.AigIMContent
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.match.game.MatchViewModel
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.phonecall.vo.CallStatistics
import com.jalberex.video.chat.databinding.LayoutPreMatchBinding
import com.cuteupro.videochat.R
import unnamed.AccountSession
import unnamed.Analytics
import unnamed.IMManager
import com.jalberex.video.chat.business.match.game.state.MatchCallManager
import unnamed.NoFaceReceiveUseCase
import unnamed.ViewUtils

class PreMatchWaitState(
    private val fragment: BaseFragment,
    private val binding: LayoutPreMatchBinding,
    private val vm: MatchViewModel
) : BaseMatchState(), View.OnClickListener {

    /**
     * Registered with observeForever in onEnter, so it is not tied to any lifecycle and stays
     * active until release removes it.
     */
    private val chatObserver = Observer<ChatEntity?> { entity ->
        handleMatchMessage(entity)
    }

    /**
     * Public so the same instance is added in onEnter and removed in release; it forwards every
     * lifecycle event to onLifecycleEvent.
     */
    val lifecycleObserver = LifecycleEventObserver { source, event ->
        onLifecycleEvent(source, event)
    }

    init {
        // Routes clicks from the layout to onClick, which acts only on the close button.
        binding.setClickListener(this)
        ViewUtils.adaptStatusBarHeight(binding.stateBarView)
    }

    /**
     * 处理匹配相关的聊天消息
     */
    private fun handleMatchMessage(entity: ChatEntity?) {
        // Drops a null entity or payload, which includes the null that onEnter and release write
        // into the LiveData.
        entity ?: return
        entity.msg ?: return

        val activity = fragment.activity
        // Ignores messages that arrive after the host activity is finishing or destroyed, so no
        // call starts and no state changes for a dead screen.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        when (entity.cmd) {
            // ==========================================
            // 匹配消息 (CMD = 2061)
            // ==========================================
            2061 -> {
                // A payload of any other type under this command is ignored.
                val message = entity.msg as? AigIMContent.MsgMatchMutiLive ?: return

                PPLog.d("match_tag", "recieve match action ${message.mulAction} message ${message.checkFace}")
                PPLog.d(MatchCallManager.TAG, "------收到匹配消息 ${message.mulAction} message $entity")

                // Any match message clears the pending flag, so release will not send a cancel for
                // a request that has already been answered.
                vm.isMatching = false

                when (message.mulAction) {
                    2 -> {
                        // 正在通话中，直接挂断当前匹配
                        if (MatchCallManager.isBusy()) {
                            PPLog.i("match_tag TelephoneManager正忙直接挂断当前匹配=${MatchCallManager.phoneState.value}")
                            MatchCallManager.hangUp(CallStatistics.HANGUP_SELF, message.applyMultiLiveId, entity.chatWithId)
                            vm.stateMachine.markOver()
                            return
                        }

                        // 保存匹配到的消息
                        vm.matchedEntity.value = entity
                        vm.onMatchAccepted()

                        vm.chatWithId.value = entity.chatWithId
                        PPLog.d(MatchCallManager.TAG,"匹配同意")
                        PPLog.i("match_tag","userid:${vm.chatWithId.value}")
                        // Call state, the in-match flag and the multi-live id are set on the call
                        // manager before either startMatchCall variant runs.
                        MatchCallManager.setCallState(2, entity.chatWithId)
                        MatchCallManager.setInMatchCall(true)
                        MatchCallManager.setMultiLiveId(message.applyMultiLiveId)

                        NoFaceReceiveUseCase.prefetch(message.applyMultiLiveId)
                        // 根据是否有 fakeUrl 选择启动方式
                        if (!message.fakeUrl.isNullOrEmpty()) {
                            MatchCallManager.startMatchCall(message, true)
                        } else {
                            MatchCallManager.setPeerId(entity.chatWithId)
                            MatchCallManager.startMatchCall(message)
                        }
                        vm.onPrepareToPlay()
                        vm.stateMachine.setState("wait", "prepare_to_play") // 状态机切换到 prepare_to_play
                    }
                    5 -> {
                        PPLog.d(MatchCallManager.TAG,"匹配取消 : mulaction : ${message.mulAction}")
                        val previous=vm.matchedEntity.value
                        // 只处理当前匹配对象发来的取消
                        val previousSendUid=previous?.sendUid
                        // A cancel counts only while the machine is still in "wait" and its
                        // sendUid equals that of the stored matched entity. For example, with
                        // stored sendUid 42, a cancel from 42 ends the state, while a cancel from
                        // 7, or any cancel with nothing stored, is ignored.
                        val isRealCancel=vm.stateMachine.getCurrentState() == "wait" && previousSendUid != null && previousSendUid == entity.sendUid
                        if (!isRealCancel) {
                            return
                        }
                        vm.stateMachine.markOver()
                    }
                }
            }

            // ==========================================
            // 资产消息 (CMD = 2063)
            // ==========================================
            2063 -> {
                val value=entity.msg
                PPLog.i("match_tag", "挂断")
                // Only an asset-notice payload updates the diamond balance, using its
                // availableAmount; other payloads under this command are only logged.
                if (value is AigIMContent.MsgAssetNotice){
                    AccountSession.updateDiamond(value.availableAmount)
                }
            }
        }
    }

    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Pausing the host fragment, for example when the app goes to the background, ends the
        // waiting state.
        if (event == Lifecycle.Event.ON_PAUSE) {
            vm.stateMachine.markOver()
        }
    }

    override fun onEnter() {
        Analytics.trackEvent("match_matching")
        // Added on each entry and removed in release, so every entry has exactly one matching
        // removal.
        fragment.lifecycle.addObserver(lifecycleObserver)

        // 清空并监听聊天消息接收
        ChatCenter.messageLiveData.value = null
        ChatCenter.messageLiveData.observeForever(chatObserver)

        // The !! throws if the application context is null. IM initialisation is attempted before
        // the match request is sent.
        IMManager.createInstance().tryInit(BMApplication.getContext()!!)
        vm.startMatch()
        showRoot()
    }

    override fun onExit() {
        ViewUtils.setVisible(binding.root, false)
        release()
    }

    override fun release() {
        super.release()
        PPLog.i("match_tag", "state wait release data")

        fragment.lifecycle.removeObserver(lifecycleObserver)
        // The forever observer must be removed here, or it would keep handling match messages
        // after this state is gone.
        ChatCenter.messageLiveData.removeObserver(chatObserver)
        ChatCenter.messageLiveData.value = null

        // Cancels only a request still pending, that is, when no match message cleared isMatching.
        if (vm.isMatching) {
            vm.cancelMatch()
        }
    }

    override fun onClick(v: View?) {
        // Only the close button is handled; it ends the state and then records the close event.
        if (v?.id == R.id.btnMatchClose) {
            vm.stateMachine.markOver()
            Analytics.trackEvent("match_close")
        }
    }

    /**
     * "wait" is the name the cancel branch checks and the source passed to setState.
     */
    override val stateName: String get() = "wait"

    fun showRoot() {
        ViewUtils.setVisible(binding.root, true)
    }
}
