package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.aig.cloud.im.proto.AigIMContent
import com.aig.pepper.proto.UserBatchProfileGet
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.main.MainFragment
import com.jalberex.video.chat.business.main.perfect.CommentsPerfectDialogFragment
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.business.message.vo.BriefProfileRes
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.db.DBManager
import com.jalberex.video.chat.push.NotificationBroadcastReceiver
import com.jalberex.video.chat.push.vo.PushData
import com.quavalin.pps.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lucky.live.ShowLiveActivity
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object MessageNotificationManager {
    const val logTag = "MessageNotificationManager"

    const val cancelNotificationAction = "cancelNotification"

    /**
     * Messages whose chatWithId equals this id are not notified by shouldNotify; 0 matches no open
     * chat.
     */
    var currentChatId: Long = 0
    /**
     * Time of the last notification that passed the throttle, used for the one-second limit in
     * showNotification.
     */
    var lastNotifyTime: Long = 0
    /**
     * Per-cmd switches checked by isCmdEnabled; an empty list leaves every cmd enabled.
     */
    var globalWindows: ArrayList<com.aig.pepper.proto.GlobalWindowList.GlobalWindow> = arrayListOf()

    private fun shouldNotify(chatEntity: ChatEntity): Boolean {
        // 如果消息不是自己发送的并且不是当前聊天对象发送的，则进行通知
        var shouldNotify = ((!chatEntity.isOneself && currentChatId != chatEntity.chatWithId)
                && !chatEntity.hasNotice && chatEntity.readFlag != CommandConstants.FLAG_ONE)
        val tabLiveData = MainFragment.currentTabLiveData().value
        // && binds tighter than ||, so tab 2 alone or an auth_set_manager msgId alone forces true,
        // overriding the self-sent, current-chat, hasNotice and read checks.
        if (tabLiveData != null && tabLiveData == 2 || chatEntity.msgId.contains("auth_set_manager")) {
            shouldNotify = true
        }
        return shouldNotify
    }

    /**
     * A cache hit calls onSuccess synchronously on the caller's thread; otherwise callbacks run on
     * the OkHttp callback thread. onFailed(null) means the response did not contain this id.
     */
    fun fetchBriefProfile(id: Long, onSuccess: (BriefProfileEntity)->Unit, onFailed: (Exception?)->Unit) {
        val briefProfileById = DBManager.getDao(BriefProfileDao::class.java).getBriefProfileById(id)
        if (briefProfileById != null) {
            onSuccess(briefProfileById)
            return
        }
        HttpClientHolder.okHttpClient().newCall(
            Request.Builder().url(ApiHosts.baseUrl() + "user-web/user/batch/profile/get")
                .post(RequestBody.create("application/x-protobuf".toMediaTypeOrNull(), UserBatchProfileGet.UserBatchProfileGetReq.newBuilder().addUids(id).setQueryLabels(1).build().toByteArray()))
                .build()
        )
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    onFailed(e)
                }
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val briefProfileRes: BriefProfileRes = BriefProfileRes(
                            UserBatchProfileGet.UserBatchProfileGetRes.parseFrom(response.body!!.bytes())
                        )
                        // The whole returned list is stored before the lookup, so later calls for
                        // any of these ids hit the cache.
                        ChatCenter.saveBriefProfiles(briefProfileRes.getList())
                        val briefProfileEntity = briefProfileRes.getList().find { it.id == id }
                        if (briefProfileEntity != null) {
                            onSuccess(briefProfileEntity)
                        } else {
                            onFailed(null)
                        }
                    } catch (e: Exception) {
                        // A null body or a protobuf parse error lands here as well.
                        onFailed(e)
                    }
                }
            })
    }

    fun observeChatLiveData() {
        ChatCenter.newMessageLiveData.observeForever { chatEntity ->
            if (chatEntity == null || chatEntity.onLineState != CommandConstants.TIME_ZERO) return@observeForever
            // The global-window switch applies to every cmd, including the ones below that skip
            // shouldNotify.
            if (!isCmdEnabled(chatEntity)) return@observeForever
            when (chatEntity.cmd) {
                2004 -> {
                    if (chatEntity.msg is AigIMContent.FollowMsg) {
                        (chatEntity.msg as AigIMContent.FollowMsg).let {
                            PPLog.d(logTag, it.toString())
                            showNotification(chatEntity.chatWithId, it.followSUserName ?: "", it.sAvatar ?: "", it.msgContent, "global", chatEntity)
                        }
                    }
                }
                2050 -> {
                    if (chatEntity.msg is AigIMContent.MsgMaterialComplete) {
                        (chatEntity.msg as AigIMContent.MsgMaterialComplete).let {
                            PPLog.d(logTag, it.toString())
                            showNotification(chatEntity.chatWithId, it.userName ?: "", it.avatar ?: "", BMApplication.context!!.getString(com.cuteupro.videochat.R.string.message_notice_complete_info), "global", chatEntity)
                        }
                    }
                }
                2048 -> {
                    if (chatEntity.msg is AigIMContent.MsgSecretMedia) {
                        (chatEntity.msg as AigIMContent.MsgSecretMedia).let {
                            PPLog.d(logTag, it.toString())
                            showNotification(chatEntity.chatWithId, it.sUserName ?: "", it.avatar ?: "", it.content, "global", chatEntity)
                        }
                    }
                }
                2051 -> {
                    if (chatEntity.msg is AigIMContent.MsgDynamicLike) {
                        (chatEntity.msg as AigIMContent.MsgDynamicLike).let {
                            PPLog.d(logTag, it.toString())
                            showNotification(chatEntity.chatWithId, it.userName ?: "", it.avatar ?: "",
                                BMApplication.context!!.getString(com.cuteupro.videochat.R.string.notice_type_like), "global", chatEntity)
                        }
                    }
                }
                2052 -> {
                    if (chatEntity.msg is AigIMContent.MsgUserVisitor) {
                        (chatEntity.msg as AigIMContent.MsgUserVisitor).let {
                            PPLog.d(logTag, it.toString())
                            // Visitor notices use the visitor's uid, not chatWithId.
                            showNotification(it.uid, it.userName ?: "", it.avatar ?: "",
                                BMApplication.context!!.getString(com.cuteupro.videochat.R.string.notification_visitor), "global", chatEntity, gender = it.userSex)
                        }
                    }
                }
                else -> {
                    // 判断是否需要发送通知
                    if (!shouldNotify(chatEntity)) return@observeForever
                    // Messages that cannot be formatted produce no notification.
                    if (ChatTextFormatter.isFormattable(chatEntity)) {
                        val text = ChatTextFormatter.formatText(BMApplication.context!!, chatEntity)
                        fetchBriefProfile(chatEntity.chatWithId, { briefProfileEntity->
                            showNotification(chatEntity.chatWithId, briefProfileEntity.username ?: "", briefProfileEntity.avatar ?: "", text, isReal = briefProfileEntity.isReal, gender = briefProfileEntity.gender, entity = chatEntity)
                        }, {
                            // 获取资料失败时不展示通知
                        })
                    }
                }
            }
        }
    }

    fun showNotification(uid: Long,
                         userName: String, url: String, content: String, notificationType: String = "chat",
                         entity: ChatEntity, isReal: Boolean = true, gender: Int = 0
    ) {
        PPLog.i(logTag, "showNotification  content:$content")
        val pushData = PushData.convertPushDataFromChatEntity(entity, content, userName, gender, url)
        // Duplicates go to dispatch and return before the throttle, so lastNotifyTime is not
        // updated.
        if (PushRouter.isDuplicate(entity.msgId, entity.msgId)) {
            PushRouter.dispatch(pushData)
            return
        }
        //按采样条件限制一秒内的重复通知
        if (AccountSession.nextSampleTick() % 2 == 0L) {
            if (System.currentTimeMillis() - lastNotifyTime < 1000 && !isReal) {
                return
            }
        }
        // Updated before the live-room check, so a notification routed to the live page also
        // starts the one-second window.
        lastNotifyTime = System.currentTimeMillis()
        //直播间在前台时交给直播页面展示
        if (!ImSettings.activityStack.isEmpty()) {
            if (ImSettings.activityStack.last()
                is ShowLiveActivity && ImSettings.isLiveForeground
            ) {
                PPLog.i("currentViewIn  发送了$pushData")
                LiveEventBus.get("event_live_page_show_notification", PushData::class.java).post(pushData)
                return
            }
        }
        val appContext = BMApplication.context
        val intent = Intent(appContext, NotificationBroadcastReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("push_data", pushData)
        //这个id随着消息递增
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Pre-incrementing the request code gives every notification its own PendingIntent;
            // with a reused code FLAG_UPDATE_CURRENT would overwrite the extras of an earlier one.
            // From Android 12 a mutability flag is mandatory.
            PendingIntent.getActivity(BMApplication.context, ++NotificationCounter.notificationId, intent, PendingIntent.FLAG_MUTABLE or
                    PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(BMApplication.context, ++NotificationCounter.notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Any other type, including "global", goes to notifyOther.
        when(notificationType) {
            "chat" -> {
                // uid.toInt() keeps only the low 32 bits of the id.
                PushRouter.notifyChat(entity.cmd, notificationType, pendingIntent, userName, content, url, gender, uid.toInt(), uid, false)
            }
            "Live" -> {
                PushRouter.notifyLive(notificationType, pendingIntent, userName, content, url, gender, uid.toInt(), uid, false)
            }
            else -> {
                PushRouter.notifyOther(uid, userName, url, content, gender, notificationType, pendingIntent, false)
            }
        }

    }

    /**
     * Returns true when there is no config or isReceive() is true; otherwise the first entry with
     * a matching cmd decides, and unlisted cmds are enabled.
     */
    private fun isCmdEnabled(chatEntity: ChatEntity) : Boolean {
        if (globalWindows == null || globalWindows.size == 0 || CommentsPerfectDialogFragment.isReceive() == true) {
            PPLog.d(logTag, "needShow:CommentsPerfectDialogFragment.isReceive:" + CommentsPerfectDialogFragment.isReceive())
            return true
        }
        globalWindows.forEach {
            if (it.cmd == chatEntity.cmd) {
                return it.enabled
            }
        }
        return true
    }

    /**
     * 2 gives the female icon, 1 the male icon, any other value the launcher icon.
     */
    fun iconForGender(userGener: Int): Int {
        return when(userGener) {
            2 -> com.cuteupro.videochat.R.mipmap.img_login_female
            1 -> com.cuteupro.videochat.R.mipmap.ic_login_male
            else -> R.mipmap.ic_launcher_round
        }
    }
}
