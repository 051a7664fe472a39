/*
 * Listens for no-face IM messages and blur-switch changes and decides whether the current
 * multi-person live room should be blurred. startObserve registers both observers; multiLiveId
 * picks the room config and gates message handling. neverBlurSet holds rooms whose later no-face
 * messages reset() has silenced. Results go out through haveFaceLiveData and blurLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.aig.cloud.im.proto.AigIMContent
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.im.ChatCenter

object NoFaceReceiveUseCase {
    const val NO_FACE_CMD = 2096
    const val TAG = "NoFaceReceiveUseCase"

    /**
     * 记录多人直播间ID
     */
    var multiLiveId: Long = 0L
        set(value) {
            // Zero is ignored, so once a room ID is set it never goes back to zero.
            if (value == 0L) return
            field = value
            PPLog.i(TAG, "update multiLiveId:$value")
        }


    private val neverBlurSet = hashSetOf<Long>()

    /** Takes [multiLiveId] as the call that the no-face messages to come are about. */
    fun prefetch(multiLiveId: Long) {
        this.multiLiveId = multiLiveId
    }

    /**
     * 是否存在人脸,默认存在人脸,不打码;
     */
    val haveFaceLiveData = MutableLiveData<Int?>(1)


    /**
     * 注册IM消息与打码开关的监听
     */
    fun startObserve() {
        // 处理IM消息
        ChatCenter.messageLiveData.observeForever { entity ->
            if (entity == null || entity.cmd != NO_FACE_CMD) return@observeForever
            val configTime = NoFacePosterManager.getConfig(multiLiveId)?.time
            PPLog.i(TAG,"startReceive,multiLiveId:$multiLiveId,configTime:$configTime")
            // A missing config counts as time 5, so handling goes on; a config time of zero or
            // below stops it.
            if ((configTime ?: 5) <= 0) return@observeForever
            PPLog.i(TAG, "multiLiveId:${multiLiveId} ,cmd:${entity.cmd},sendUid:${entity.sendUid},neverBlurMap:${neverBlurSet}")
            // Messages sent by the current user, arriving before a room is known, or for a room in
            // neverBlurSet are skipped.
            if (entity.sendUid == AccountSession.currentUid()) return@observeForever
            if (multiLiveId == 0L) return@observeForever
            if (neverBlurSet.contains(multiLiveId)) return@observeForever
            // A body that fails to parse is logged and dropped without changing either live data.
            val imBody: AigIMContent.VideoCheckFace? = try {
                AigIMContent.VideoCheckFace.parseFrom(entity.body)
            } catch (ex: Exception) {
                PPLog.e(TAG, ex.localizedMessage)
                null
            }
            if (imBody != null) {
                PPLog.i(TAG, "imBody:$imBody")
                haveFaceLiveData.value = imBody.haveFace
                // Blur is the inverse of the switch, and an unset switch counts as false, so blur
                // defaults to true.
                blurLiveData.value = !(BlurSwitch.liveData().value ?: false)
            }
        }
        // 处理打码开关变动
        BlurSwitch.liveData().observeForever { enable ->
            val config = NoFacePosterManager.getConfig(multiLiveId)
            val configTime = config?.time
            // Switch changes follow the same config-time rule as messages.
            if ((configTime ?: 5) > 0) {
                blurLiveData.value = !enable
            }
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        haveFaceLiveData.value = 1
        // The current room stays silenced until removeNeverBlur is called for it.
        neverBlurSet.add(multiLiveId)
        blurLiveData.value = !(BlurSwitch.liveData().value ?: false)
    }

    /**
     * 判断是否设置了never_blur
     */
    fun isNeverBlur(liveId: Long) = neverBlurSet.contains(liveId)

    /**
     * 移除never_blur 条件
     */
    fun removeNeverBlur(liveId: Long) {
        neverBlurSet.remove(liveId)
    }

    /**
     * 最终结果
     */
    val blurLiveData = MutableLiveData<Boolean?>()

}
