/*
 * Runs the match preparation stage: on enter it opens the front camera, pushes every camera
 * texture into the live stream, and listens for stream ids, match messages and an app-background
 * event. When the match message yields a non-blank fakeUrl, a local player plays it and the state
 * moves to "playing" one second after the player is prepared. Otherwise the code waits for a pull
 * stream id and a remote stream id equal to useCase.userId, then for a first frame of that stream.
 * Two timers call retryMatch: one fires 13 s after enter unless a valid pull stream id arrives,
 * the other 8 to 14 s after play starts unless the first frame arrives. onRelease removes the
 * registered observers and cancels both timers.
 */
package com.jalberex.video.chat.business.match.game.state

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aig.cloud.im.proto.AigIMContent
import com.cig.log.PPLog
import com.jalberex.video.chat.business.match.game.state.stateplay.MatchPlayUILogicB
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.phonecall.manager.InsertCallManager
import com.jalberex.video.chat.business.phonecall.vo.CallStatistics
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding
import com.quavalin.ppcamera.ICameraProxy
import com.quavalin.ppcamera.PPTexture
import com.quavalin.ppcamera.RenderIntercepter
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import unnamed.Analytics
import unnamed.CameraHelper
import unnamed.LiveStreamManager
import com.jalberex.video.chat.business.match.game.state.MatchCallManager
import unnamed.MatchPrepareState
import unnamed.OneShotEvent
import unnamed.PlayerHolder
import unnamed.StrategyMapper
import unnamed.UserManager
import unnamed.setVisible

class StatePrepare(
    private val lifecycle: Lifecycle,
    private val uiLogic: MatchPlayUILogicB,
    private val binding: FragmentMatchGameBinding,
    private val playerHolder: PlayerHolder,
    private val useCase: MatchPrepareState
) : BaseMatchState() {

    /**
     * First-frame timer started by showRemoteStream; it is replaced on each new stream id and
     * cancelled by a matching first frame or by release.
     */
    private var streamJob: Job? = null

    /**
     * Id last passed to playStream; onFirstFrame drops events for any other id.
     */
    private var currentStreamId: String? = null

    /**
     * No-stream timer from onEnter; cancelled once startPullStream accepts an id, or on release.
     */
    private var retryJob: Job? = null

    /**
     * Observers are kept in fields so the same instances registered with observeForever can be
     * removed in onRelease and retryMatch; forever observers are not detached by any lifecycle.
     */
    private val pullStreamObserver = Observer<String> {
        startPullStream(it)
    }

    private val appBackgroundObserver = Observer<Boolean> {
        onAppBackground(it)
    }

    private val remoteStreamIdObserver = Observer<String> {
        showRemoteStream(it)
    }

    private val firstFrameObserver = Observer<OneShotEvent<String>> {
        onFirstFrame(it)
    }

    private val matchMessageObserver = Observer<ChatEntity?> { entity ->
        onMatchMessage(entity)
    }

    /**
     * Added to lifecycle in onEnter and removed in onRelease; onLifecycleEvent takes no action for
     * any event.
     */
    val lifecycleObserver = LifecycleEventObserver { owner, event ->
        onLifecycleEvent(owner, event)
    }

    /**
     * Runs at construction, before onEnter: binds the fake player and installs the frame
     * interceptor before the preview starts, so frames are pushed from the first one.
     */
    init {
        waitForRemoteStream()

        setupTextureIntercepter()
    }

    override fun onEnter() {
        Analytics.trackEvent("match_connection")
        lifecycle.addObserver(lifecycleObserver)

        // 开始匹配
        MatchCallManager.setMatching(true)

        // 此时已经进入匹配中，为了安全起见，这玩意切换一下显示
        binding.preMatchLayout.root.setVisible(true)

        //摄像机开启
        CameraHelper.openCamera()
        // The front camera is chosen each time the state is entered.
        CameraHelper.switchCamera(ICameraProxy.CameraId.FRONT)

        // 消息中心，匹配数据
        ChatCenter.receivedMessage.observeForever(matchMessageObserver)

        // 应用不在前台时退出匹配
        LiveEventBus.get("event_app_not_foreground", Boolean::class.java)
            .observeForever(appBackgroundObserver)

        // A null or blank fakeUrl selects the real-stream path.
        val fakeUrl = StrategyMapper.asMatchLive(useCase.imMatchData.msg)?.fakeUrl
        if (fakeUrl.isNullOrBlank()) {
            // 监听推流地址
            MatchCallManager.pullStreamId.observeForever(pullStreamObserver)
            // 监听收到对方请求，可以开始播放了
            MatchCallManager.remoteStreamId.observeForever(remoteStreamIdObserver)
            // 首帧到达
            LiveStreamManager.firstFrame.observeForever(firstFrameObserver)

            showPreMatchLayout()
        } else {
            showGameLayout()

            playerHolder.prepare(fakeUrl)
        }

        // Runs on GlobalScope, so only the explicit cancels stop it; withContext moves retryMatch
        // to the main thread, where it removes observers and changes state.
        retryJob = GlobalScope.launch {
            delay(13_000L)
            PPLog.i("match_tag", "13秒没有流id将重新匹配")
            withContext(Dispatchers.Main) {
                retryMatch()
            }
        }
    }

    /**
     * Removes everything onEnter registered, including the stream observers the fakeUrl path never
     * added.
     */
    override fun onRelease() {
        super.onRelease()
        PPLog.i("match_tag", "state prepare release data")
        lifecycle.removeObserver(lifecycleObserver)
        ChatCenter.receivedMessage.removeObserver(matchMessageObserver)

        MatchCallManager.pullStreamId.removeObserver(pullStreamObserver)
        MatchCallManager.remoteStreamId.removeObserver(remoteStreamIdObserver)
        LiveStreamManager.firstFrame.removeObserver(firstFrameObserver)
        LiveEventBus.get("event_app_not_foreground", Boolean::class.java)
            .removeObserver(appBackgroundObserver)

        cancelStreamJob()
        // With no current id, a late first-frame event fails the id check in onFirstFrame.
        currentStreamId = null

        retryJob?.cancel()
        retryJob = null
    }

    override fun onExit() {
        // 此时匹配开始运行，为了安全起见，这玩意切换一下显示
        binding.preMatchLayout.root.setVisible(false)
    }

    override val stateName: String
        get() = "prepare_to_play"

    /**
     * Accepts only the id equal to useCase.userId as text, e.g. userId 1001 accepts only "1001"; a
     * blank or different id is logged and ignored, and the 13 s timer keeps running.
     */
    private fun startPullStream(streamId: String?) {
        PPLog.d("match_tag", "----对方流id到达，开始拉流:${streamId}")
        if (streamId.isNullOrBlank()) {
            return
        }

        if (useCase.userId.toString() != streamId) {
            PPLog.w("match_tag", "流id错误当前用户${useCase.userId},streamId:${streamId},已经过滤")
            return
        }

        retryJob?.cancel()

        LiveStreamManager.pullStream(
            streamId,
            uiLogic.getRemoteStreamLayout().playerView
        )
    }

    /**
     * Uses the same id filter as startPullStream, then records the id, starts playback and
     * restarts the first-frame timer.
     */
    private fun showRemoteStream(streamId: String?) {
        PPLog.d("match_tag", "----接受到流id，开始显示:${streamId}")
        if (streamId.isNullOrBlank()) {
            return
        }

        if (useCase.userId.toString() != streamId) {
            PPLog.w("match_tag", "流id错误当前用户${useCase.userId},streamId:${streamId},已经过滤")
            return
        }

        currentStreamId = streamId

        LiveStreamManager.playStream(
            streamId,
            uiLogic.getRemoteStreamLayout().playerView
        )

        // Cancelling first keeps a repeated stream id from leaving two timers running.
        cancelStreamJob()
        streamJob = GlobalScope.launch(Dispatchers.Default) {
            // nextInt's upper bound is exclusive, so the wait is 8 to 14 s; e.g. 11 gives a delay
            // of 11000 ms.
            val delaySeconds = Random.nextInt(8, 15)
            PPLog.i("match_tag", "${delaySeconds}秒内有首帧，将断开重试")
            delay(delaySeconds * 1000L)
            PPLog.i("match_tag", "${delaySeconds}秒没有首帧，已断开重试")
            withContext(Dispatchers.Main) {
                retryMatch()
            }
        }
    }

    /**
     * Any value of the event, true or false, ends the match by moving to "over".
     */
    private fun onAppBackground(isVisible: Boolean) {
        PPLog.i("match_tag 应用挂起 匹配退出statePrepare")
        useCase.stateDispatcher.setState("prepare_to_play", "over")
    }

    private fun showPreMatchLayout() {
        uiLogic.setStreamLayoutVisibility(View.VISIBLE)
        uiLogic.setFakePlayerVisibility(View.GONE)
        uiLogic.setMuteVisible(false)
    }

    /**
     * The fake player's volume follows the user's sound setting, and the mute icon shows only when
     * muted.
     */
    private fun showGameLayout() {
        uiLogic.setStreamLayoutVisibility(View.GONE)
        uiLogic.setFakePlayerVisibility(View.VISIBLE)
        if (UserManager.isSoundOn()) {
            playerHolder.setVolume(1f)
            uiLogic.setMuteVisible(false)
        } else {
            playerHolder.mute()
            uiLogic.setMuteVisible(true)
        }
    }

    private fun cancelStreamJob() {
        streamJob?.cancel()
        streamJob = null
    }

    private fun setupTextureIntercepter() {
        CameraHelper.renderIntercepter =
            RenderIntercepter { texture ->
                applyTexture(texture)
            }
        CameraHelper.startPreview(uiLogic.getCameraPreviewView())
    }

    /**
     * Pushes the texture with the current mirror flag and a monotonic nanosecond timestamp, then
     * returns the same texture unchanged.
     */
    private fun applyTexture(texture: PPTexture): PPTexture {
        LiveStreamManager.pushVideoFrame(
            texture.textureId,
            texture.textureWidth,
            texture.textureHeight,
            CameraHelper.mirror.value,//当前镜像
            SystemClock.elapsedRealtimeNanos()
        )
        return texture
    }

    /**
     * An event that yields no content, or one for a different stream than currentStreamId, is
     * ignored.
     */
    private fun onFirstFrame(ij: OneShotEvent<String>) {
        val streamId = ij.getContentIfNotHandled() ?: return
        if (streamId != currentStreamId) {
            PPLog.i(
                "match_tag",
                "streamId:${streamId}，currentStreamId:${currentStreamId},首帧有错误，已过滤"
            )
            return
        }
        PPLog.i("match_tag", "streamId:${streamId},首帧到达")
        // The timer is cancelled before the state change so it cannot call retryMatch after the
        // move to "playing".
        cancelStreamJob()

        useCase.deduct()
        useCase.stateDispatcher.setState("prepare_to_play", "playing")

        LiveStreamManager.setFirstFrameShown(true)
    }

    // 消息中心取消 匹配退出
    private fun onMatchMessage(entity: ChatEntity?) {
        // Retries only for a MsgMatchMutiLive message with cmd 2061 and mulAction 5 whose sender
        // equals the matched sendUid; every other message is ignored.
        entity ?: return
        // 检查 chat
        val msg = entity.msg
        if (msg  is AigIMContent.MsgMatchMutiLive == false) {
            return
        }

        val currentSendUid = useCase.imMatchData.sendUid
        // A sendUid of 0 means there is no sender to compare against, so the message is dropped.
        if (currentSendUid == 0L) {
            PPLog.w("match_tag", "state_prepare:currentSendUid is $currentSendUid")
            return
        }

        if (entity.cmd != 2061) {
            return
        }

        val liveMsg = msg as AigIMContent.MsgMatchMutiLive
        PPLog.d(MatchCallManager.logTag, "------收到匹配消息 ${liveMsg.mulAction} message ${entity}")
        // mulAction 5: 取消
        if (liveMsg.mulAction == 5 && currentSendUid == entity.sendUid) {
            PPLog.d(MatchCallManager.logTag, "匹配取消 : mulaction : ${liveMsg.mulAction}")
            PPLog.i("match_tag", "state prepare 挂断，可能是ios那边拒绝了,sendUid:${entity.sendUid}")

            retryMatch()
        }
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // 应用失去焦点
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun waitForRemoteStream() {
        playerHolder.bindView(uiLogic.getFakePlayerContainer())
        // On prepare: starts muted playback, deducts, then moves to "playing" 1000 ms later via
        // the container's handler.
        playerHolder.setOnPreparedListener {
            playerHolder.start()

            playerHolder.mute()

            useCase.deduct()
            uiLogic.getFakePlayerContainer().postDelayed(
                {
                    useCase.stateDispatcher.setState("prepare_to_play", "playing")
                },
                1_000
            )
        }
    }

    /**
     * Does nothing unless the current call belongs to useCase.userId. The stream observers are
     * removed first so stream events during hang-up cannot restart play. The hang-up callback
     * moves to "over" while InsertCallManager reports an insert, else to "wait".
     */
    private fun retryMatch() {
        if (MatchCallManager.currentCallUid == useCase.userId) {
            MatchCallManager.pullStreamId.removeObserver(pullStreamObserver)
            MatchCallManager.remoteStreamId.removeObserver(remoteStreamIdObserver)
            LiveStreamManager.firstFrame.removeObserver(firstFrameObserver)
            MatchCallManager.hangUp(
                CallStatistics.HANGUP_SELF,
                true,
                "匹配准备工作失败重试"
            ) {
                if (InsertCallManager.isInserting()) {
                    // 当前匹配被拦截，不再匹配
                    useCase.stateDispatcher.setState("prepare_to_play", "over")
                } else {
                    useCase.stateDispatcher.setState("prepare_to_play", "wait")
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_RETRY = 55
        const val REQUEST_CODE_PREPARE = 58
    }
}
