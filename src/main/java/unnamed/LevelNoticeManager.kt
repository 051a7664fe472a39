/*
 * Keeps the user's level and experience in one process-wide object, refreshed by a protobuf POST,
 * and decides when the level popup appears. Watching a live room starts a one-second ticker that
 * reports cumulative watch time every 30 s. Each successful report refetches the level, which
 * updates the fields and notifies listeners through LiveData and LiveEventBus. showLevel holds
 * non-upgrade levels in pendingPopupLevel until checkAndShowPendingPopup runs. It parks a level in
 * pendingUserLevel when the call screen is on top or no MainActivity exists, and showPendingLevel
 * replays it. Task events are skipped while a server-given cooldown runs.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.aig.pepper.proto.LevelRewardsSimpleGet
import com.aig.pepper.proto.OnlineUserReport
import com.aig.pepper.proto.TaskUserEvent
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.mine.vo.UserLevelEntity
import com.jalberex.video.chat.business.phonecall.TelephoneActivity
import com.jalberex.video.chat.widget.dialog.UserLevelHintPopup
import com.cig.log.PPLog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lucky.live.gift.vo.LiveInfoEntity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

object LevelNoticeManager {

    /**
     * Level snapshot written only by fetchUserLevel after a response with code 0; the private
     * setters leave other code read-only access.
     */
    var userLevel:         Int  = 0
        private set
    var score:             Long = 0
        private set
    var upGradeExp:        Long = 0
        private set
    var diamondNum:        Int  = 0
        private set
    var diamondExp:        Int  = 0
        private set
    /**
     * Read and written under this object's lock so that overlapping refreshUserLevel calls
     * collapse into one fetch.
     */
    private var isSyncing:         Boolean = false
    /**
     * Level held back because the call screen was on top or no MainActivity was in the stack;
     * showPendingLevel replays it.
     */
    private var pendingUserLevel:  UserLevelEntity? = null
    /**
     * True from popup creation until its onDismiss callback, so a second showLevel cannot stack
     * another popup.
     */
    private var isPopupShowing:    Boolean = false
    private var refreshJob:        Job?  = null

    /**
     * Posted true after every successful level fetch; postValue lets the OkHttp callback thread
     * set it.
     */
    val levelUpdateLiveData = MutableLiveData<Boolean>()
    /**
     * Watch reports go out when elapsed time is a multiple of this, so with one-second ticks at 30
     * s, 60 s, 90 s and so on.
     */
    const val REPORT_INTERVAL_MS = 30_000L

    // 延迟弹窗机制
    var pendingPopupLevel: UserLevelEntity? = null
    var levelPopupCallback: (() -> Unit)? = null
    /**
     * Posted true when a non-upgrade level is queued in pendingPopupLevel, so an observer can
     * later call checkAndShowPendingPopup.
     */
    val levelPopupLiveData = MutableLiveData<Boolean>()

    /**
     * Epoch millis before which reportTaskEvent sends nothing; the initial -1 never blocks, and
     * because the setter ignores negative values it can never return to -1.
     */
    var taskCooldownUntil: Long = -1
        private set(value) {
            if (value < 0) return
            field = value
        }

    /**
     * The parked level is cleared before showLevel runs, so a level that gets parked again is
     * stored fresh rather than lost.
     */
    fun showPendingLevel() {
        val level = pendingUserLevel ?: return
        pendingUserLevel = null
        showLevel(level)
    }

    fun showLevel(userLevelEntity: UserLevelEntity) {
        Log.i("showLevel", "level:${userLevelEntity.level}")
        // Levels below 1 never produce a popup or a queued entry.
        if (userLevelEntity.level < 1) return

        // 判断是否非升级场景，默认只在延迟调用位置触发
        if (!userLevelEntity.isUpgrade && pendingPopupLevel == null) {
            // 非升级场景，加入待弹框并等待外部调用展示
            pendingPopupLevel = userLevelEntity
            levelPopupLiveData.postValue(true)
            return
        }

        // 升级场景或已调用延迟方法，自动弹出弹窗
        if (isPopupShowing) return
        // Set before the stack checks, so both parking branches below must reset it.
        isPopupShowing = true

        // Requires ImSettings.activities to be non-empty, because an empty list gives index -1 and
        // the lookup throws.
        val activity = ImSettings.activities[ImSettings.activities.lastIndex]

        // 如果最后一个Activity是电话界面，暂存等级稍后展示
        if (activity is TelephoneActivity) {
            pendingUserLevel = userLevelEntity
            isPopupShowing = false
            return
        }
        val liveContainActivity = ImSettings.activities.firstOrNull { it is MainActivity }
        if (liveContainActivity == null) {
            pendingUserLevel = userLevelEntity
            isPopupShowing = false
            return
        }

        // The popup attaches to the top activity, and its dismiss callback is the only place that
        // clears isPopupShowing after a show.
        val popupInfo = XPopup.Builder(activity).apply {
            setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    isPopupShowing = false
                }
            })
        }.asCustom(
            UserLevelHintPopup(activity, userLevelEntity)
        )
        popupInfo.popupInfo.c = false
        popupInfo.show()
        // 弹窗已显示，清空待展示对象
        pendingPopupLevel = null
    }



    /**
     * Debounces refreshes. The first call sets isSyncing, waits 5 s, clears the flag and fetches;
     * calls made during the wait return at once, so a burst of calls gives one fetch 5 s after the
     * first.
     */
    fun refreshUserLevel() {
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(this@LevelNoticeManager) {
                if (isSyncing) return@launch
                isSyncing = true
            }
            delay(5000)
            synchronized(this@LevelNoticeManager) {
                // The flag is cleared before the network call, so a refresh requested while the
                // request is in flight starts a new 5 s cycle.
                isSyncing = false
            }

            fetchUserLevel()
        }
    }

    fun startWatchTimer(anchorData: LiveInfoEntity) {
        // Cancels the previous ticker so that only one room's watch timer runs at a time.
        refreshJob?.takeIf { it.isActive }?.let { it.cancel() }
        refreshJob = MainScope().launch(Dispatchers.IO){
            var elapsed = 0L
            delay(1000L)
            while (true) {
                elapsed += 1000L
                // elapsed is cumulative: the 30th tick reports 30000 and the 60th reports 60000,
                // so the server receives total time rather than per-interval time.
                if (elapsed % LevelNoticeManager.REPORT_INTERVAL_MS.toLong() == 0L) {
                    reportWatchDuration(
                        anchorData,
                        stayDurationMs = elapsed
                    )
                }
                delay(1000L)
            }
        }
    }

    /**
     * After cancelling, the next startWatchTimer counts from 0 again.
     */
    fun cancelRefresh(){
        refreshJob?.cancel()
    }

    /**
     * Sends an empty request; the fields change only on a response with code 0, handled on
     * OkHttp's callback thread.
     */
    fun fetchUserLevel() {
        val call = HttpClientHolder.okHttpClient().newCall(
            Request.Builder().url(ApiHosts.baseUrl() + "task-web/level/simpleGet")
                .post(
                    LevelRewardsSimpleGet.Req.newBuilder().build().toByteArray().toRequestBody(
                        "application/x-protobuf".toMediaTypeOrNull()
                    )
                )
                .build()
        )

        call.enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val res = LevelRewardsSimpleGet.Res.parseFrom(response.body!!.bytes())
                    if (res.code == 0){
                        userLevel = res.userLevel
                        score = res.score
                        upGradeExp = res.upGradeExp
                        diamondNum = res.diamondNum
                        diamondExp = res.diamondExp
                        // The LiveEventBus post is dispatched on the main thread, while the
                        // LiveData below uses postValue from the current thread.
                        MainScope().launch(Dispatchers.Main) {
                            LiveEventBus.get(LEVEL_UPDATE_EVENT_KEY, Boolean::class.java).post(true)
                        }
                        levelUpdateLiveData.postValue(true)
                        Log.i("level/simpleGet",res.toString())
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }


    /**
     * Returns whether a level was queued. Because pendingPopupLevel is non-null here, showLevel
     * skips the queueing branch, and it clears the queue only once a popup is actually shown.
     */
    fun checkAndShowPendingPopup(): Boolean {
        val pop = pendingPopupLevel !=null
        Log.i("checkLevelPop", pop.toString())
        if(pop) {
            showLevel(pendingPopupLevel!!)
        }
        return pop
    }

    private fun reportWatchDuration(anchorData: LiveInfoEntity, stayDurationMs: Long) {
        // 2 marks a private show and 0 a public one; the same value fills both live-type fields.
        val liveType = if (anchorData.isPrivateShow) 2 else 0
        val call = HttpClientHolder.okHttpClient().newCall(
            Request.Builder().url(ApiHosts.baseUrl() + "online/user/report")
                .post(
                    OnlineUserReport.Req.newBuilder()
                        // 当前用户
                        .setUid(UserManager.userId)
                        .setWatchAnchorUid(anchorData.uid ?: 0L)
                        // 被观看主播的信息
                        .setWatchAnchorRoomId(anchorData.roomId ?: 0L)
                        .setWatchAnchorLiveUniqueId(anchorData.liveUniqueId)
                        // 直播类型：0 公开，2 私密
                        .setLiveType(liveType)
                        .setWatchAnchorliveType(liveType)
                        // 实际观看时长（毫秒）
                        .setStayDuration(stayDurationMs)
                        .build().toByteArray().toRequestBody(
                            "application/x-protobuf".toMediaTypeOrNull()
                        )
                ).build()
        )
        call.enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                PPLog.e(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                try{
                    val res = OnlineUserReport.Res.parseFrom(response.body!!.bytes())
                    if (res.code == 0){
                        PPLog.e("上传用户观看直播时长成功：$stayDurationMs")

                        // A successful report fetches the level right away instead of going
                        // through the 5 s refreshUserLevel debounce.
                        fetchUserLevel()
                    }else{
                        PPLog.e("上传状态失败${res.code} ${res.msg}")
                    }
                }catch (e:Exception){
                    PPLog.e(e.message)
                }
            }

        })
    }


    fun reportTaskEvent(taskCnt:Int){
        if (LevelNoticeManager.taskCooldownUntil > System.currentTimeMillis()) return
        val call = HttpClientHolder.okHttpClient().newCall(
            Request.Builder().url(ApiHosts.baseUrl() + "task-web/task/user/event")
                .post(
                    TaskUserEvent.Req.newBuilder().setTaskType(1).setTaskCnt(taskCnt)
                        .build().toByteArray().toRequestBody(
                            "application/x-protobuf".toMediaTypeOrNull()
                        )
                )
                .build()
        )

        call.enqueue(object : Callback{
            override fun onResponse(call: Call, response: Response) {
                try {
                    val res = TaskUserEvent.Res.parseFrom(response.body!!.bytes())
                    // A cooldown is set only when the server rejects the event with a positive
                    // cycleTime; for example, cycleTime 60000 blocks further reports for the next
                    // minute.
                    if(res.code != 0 && res.cycleTime > 0){
                        LevelNoticeManager.taskCooldownUntil = System.currentTimeMillis() + res.cycleTime
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // A network failure leaves the cooldown unchanged, so the next call sends again.
            override fun onFailure(call: Call, e: IOException) {

            }

        })
    }

    /**
     * Key for the Boolean LiveEventBus channel that fetchUserLevel posts true to; subscribers must
     * use the same key and type.
     */
    const val LEVEL_UPDATE_EVENT_KEY = "notify_user_level_experience_update"
}
