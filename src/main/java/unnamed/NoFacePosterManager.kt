/*
 * Watches the renderer's face flag and sends a has-face (type 1) or no-face (type 2) status
 * message to the latest registered call, but only when that call's multiLiveId has a config with
 * posting enabled. Configs arrive as chat messages with cmd 2002 or 2061 and are kept in
 * configMap. Calls join through register and leave through unregister, and start must run first so
 * both observers exist. A face posts type 1 at once, unless a pending delayed no-face job can just
 * be cancelled, while losing the face schedules type 2 after config.time seconds. Each sent status
 * goes into statusHistory, which suppresses repeat messages and tells register whether a call was
 * already sent one.
 */
package unnamed

import com.aig.cloud.im.proto.AigIMContent
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.camera.face.vo.NoFaceBlurConfigVo
import com.jalberex.video.chat.camera.face.vo.NoFacePostCallBackWrapper
import com.jalberex.video.chat.camera.face.vo.PostFaceStatusVo
import com.jalberex.video.chat.camera.face.vo.isOpenPostFeature
import com.jalberex.video.chat.db.DBManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 根据人脸检测结果，在多人通话中发送有人脸/无人脸的状态消息
 */
object NoFacePosterManager {

    private val TAG = "NoFacePosterManager"

    private val faceObserver = LiveDataAutoRemoveUtil()

    /**
     * Written from IO coroutines; every access in this object synchronizes on the list itself.
     */
    val statusHistory = ArrayList<PostFaceStatusVo>()

    /**
     * Main.immediate lets launches from main-thread callbacks start without redispatch, and
     * SupervisorJob keeps one failed post from cancelling the other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * startCheck treats the last entry as the current call.
     */
    val callBackList = ArrayList<NoFacePostCallBackWrapper>()

    /**
     * key: multiLiveId
     */
    val configMap = object : LinkedHashMap<Long, NoFaceBlurConfigVo>() {
        // Evicts the oldest inserted entry once size passes 30, so at most 30 configs are kept.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, NoFaceBlurConfigVo>?): Boolean {
            return size > 30
        }
    }

    /**
     * An active job here means a no-face post is waiting out its delay.
     */
    private var postJob: Job? = null


    fun start() {
        startCheck()
        ChatCenter.receivedMessage.observeForever {
            handleConfigMessage(it)
        }
    }

    /**
     * 处理人脸检测的配置消息，收到有效的消息之后保存该配置
     */
    private fun handleConfigMessage(it: ChatEntity?) {
        it ?: return
        when (it.cmd) {
            // Multi-live message: only mulAction 1 or 2 yields a config, and unparseable bodies
            // are logged and dropped.
            2002 -> {
                val entity = try {
                    AigIMContent.Multilive.parseFrom(it.body)
                } catch (e: Exception) {
                    PPLog.e(TAG, "$e")
                    null
                }
                entity ?: return
                if (!(entity.mulAction == 1 || entity.mulAction == 2)) {
                    return
                }
                PPLog.i(TAG, "receiveConfigMessage_multi:${entity.checkFace}")
                //发送者是自己时，对方是chatWithId，否则对方是发送者
                val chatWithId = if (it.sendUid == UserConfigs.getMyUid()) it.chatWithId else it.sendUid
                addConfig(
                    NoFaceBlurConfigVo(
                        entity.checkFace,
                        entity.applyMultiLiveId,
                        chatWithId
                    )
                )
            }

            // Match message: there is no action filter, and the other party comes from
            // ChatUidHelper.
            2061 -> {
                val entity = try {
                    AigIMContent.MsgMatchMutiLive.parseFrom(it.body)
                } catch (e: Exception) {
                    PPLog.e(TAG, "$e")
                    null
                }
                entity ?: return
                PPLog.i(TAG, "receiveConfigMessage_match:${entity.checkFace}")
                addConfig(
                    NoFaceBlurConfigVo(
                        entity.checkFace,
                        entity.applyMultiLiveId,
                        ChatUidHelper.getOppositeUid(it)
                    )
                )
            }
        }
    }

    /**
     * 收到配置消息之后保存
     */
    fun addConfig(vo: NoFaceBlurConfigVo) {
        PPLog.i(TAG, "addConfig:$vo")
        // A repeat multiLiveId replaces the stored config but keeps its original eviction
        // position.
        configMap[vo.multiLiveId] = vo
    }

    /**
     * 只保留约20条状态记录，防止数据无限增长
     */
    private fun recordStatus(vo: PostFaceStatusVo) {
        synchronized(statusHistory) {
            // The check runs before adding, so the list settles at 21: at size 21, one entry is
            // removed and one added.
            if (statusHistory.size > 20) {
                statusHistory.removeFirst()
            }
            statusHistory.add(vo)
        }
    }

    internal fun getConfig(multiLiveId: Long): NoFaceBlurConfigVo? {
        return configMap[multiLiveId]
    }

    /**
     * 注册当前通话的回调，该通话还没有发送过状态时，按当前人脸状态发送一次
     */
    fun register(callBackWrapper: NoFacePostCallBackWrapper) {
        synchronized(callBackList) {
            PPLog.i(TAG, "register:$callBackWrapper")
            callBackList.add(callBackWrapper)
            // With no detector value yet, the callback stays registered but nothing is posted.
            val hasFaceLD = SensetimeRenderer.hasFace.value ?: return
            val hasFace = hasFaceLD
            // Any earlier status for this multiLiveId, of either type, skips the initial post.
            val statusVo =
                synchronized(statusHistory) { statusHistory.firstOrNull { it.multiLiveId == callBackWrapper.multiLiveId } }
            if (statusVo == null) {
                val type = if (hasFace) {
                    1
                } else {
                    2
                }
                // Sent immediately even for no-face, without the delay startCheck applies.
                scope.launch(Dispatchers.IO) {
                    postFaceMsg(callBackWrapper.oppositeUid, callBackWrapper.multiLiveId, type)
                }
            }
        }
    }

    /**
     * 按 multiLiveId 移除回调
     */
    fun unregister(multiLiveId: Long) {
        synchronized(callBackList) {
            // Only the first wrapper with this id is removed.
            val index = callBackList.indexOfFirst {
                it.multiLiveId == multiLiveId
            }
            if (index >= 0 && index < callBackList.size) {
                callBackList.removeAt(index)
            }
        }
    }

    private fun startCheck() {
        faceObserver.observeAutoRemove(SensetimeRenderer.hasFace) {
            //有人脸时立即发送有人脸消息，无人脸时延迟 config.time 秒后发送无人脸消息
            PPLog.i(TAG, "hasFace:$it,callBackList:$callBackList,configMap:$configMap")
            // Only the most recently registered call gets updates.
            val callBackWrapper = callBackList.lastOrNull() ?: return@observeAutoRemove
            val config = getConfig(callBackWrapper.multiLiveId) ?: return@observeAutoRemove
            if (!config.isOpenPostFeature) return@observeAutoRemove
            // Copies the current call's texture size into FaceDetectConfig on every flag change.
            with(FaceDetectConfig) {
                textureWidth = callBackWrapper.providerTextureWidth.invoke()
                textureHeight = callBackWrapper.providerTextureHeight.invoke()
            }
            if (it) {
                //有人脸，先看是否还有待发送的无人脸消息
                if (postJob?.isActive == true) {
                    //延迟期间检测到人脸，取消待发送的无人脸消息即可
                    postJob?.cancel()
                    return@observeAutoRemove
                }
                //发送消息给当前通话，需要先确定，最新的状态，是无人脸的状态才发送
                val configVo = synchronized(statusHistory) { statusHistory.lastOrNull() }
                // The last status is read across all calls, so a type 1 sent for any call
                // suppresses this post.
                if (configVo != null && configVo.type == 1) {
                    //最后一条是有人脸，不需要再发消息了
                    return@observeAutoRemove
                }
                // Runs on the main scope, and postFaceMsg switches to IO itself.
                scope.launch {
                    postFaceMsg(callBackWrapper.oppositeUid, callBackWrapper.multiLiveId, 1)
                }
            } else {
                //无人脸，一样，需要确定最后一条消息是不是无人脸
                if (postJob?.isActive == true) {
                    //已有待发送的无人脸消息，不重复发送
                    return@observeAutoRemove
                }
                val configVo = synchronized(statusHistory) { statusHistory.lastOrNull() }
                if (configVo != null && configVo.type == 2) {
                    //最后一条是无人脸，不需要再发消息
                    return@observeAutoRemove
                }
                // Example: with config.time 3, no-face posts 3000 ms later unless a face arrives
                // first and cancels the job.
                postJob = scope.launch(Dispatchers.IO) {
                    delay(config.time * 1000L)
                    postFaceMsg(callBackWrapper.oppositeUid, callBackWrapper.multiLiveId, 2)
                }
            }
        }
    }

    /**
     * Records the status only after sendMessage and report return, so an exception before that
     * leaves statusHistory unchanged; the username may be null when no profile is stored.
     */
    private suspend fun postFaceMsg(oppositeUid: Long, multiLiveId: Long, type: Int) {
        withContext(Dispatchers.IO) {
            PPLog.i(TAG, "postFaceMsg:type:$type,multiLIveID:$multiLiveId")
            val msgVo = FaceMessageBuilder.build(
                multiLiveId, oppositeUid, type
            )
            val uName =
                DBManager.getDao(BriefProfileDao::class.java).getBriefProfileById(oppositeUid)?.username
            ChatCenter.sendMessage(msgVo)
            FaceStatusReporter.report(oppositeUid.toString(), uName, type)
            recordStatus(PostFaceStatusVo(oppositeUid, multiLiveId, type))
        }

    }

}
