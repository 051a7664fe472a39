/*
 * Tracks the PK state of the user's own live room and turns it into UI signals. Pushed room
 * messages arrive through the dispatcher registered in init. PK and show messages trigger a
 * repository fetch that assigns pkUserInfo and then pkInfo, and the pkInfo setter runs
 * handlePkInfo. handlePkInfo dispatches a PkInfoWrapper through callBack, starts a countdown that
 * feeds tipText, and posts scores to pkExpData; score messages update pkExpData directly. When a
 * countdown ends without a message, the state is fetched again, and selfLiveInfo must be set first
 * because a room change cancels the scope, the timer and the callbacks.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aig.chatroom.protocol.enums.EnumMsgType
import com.aig.chatroom.protocol.msg.body.MsgLivePkExpBody
import com.cig.log.PPLog
import com.jalberex.video.chat.business.common.AutoClearCallBack
import com.jalberex.video.chat.live.LiveManager
import com.jalberex.video.chat.live.vo.DispatchConfig
import com.jalberex.video.chat.live.vo.DispatcherMsgVo
import com.jalberex.video.chat.live.vo.RemoteMsgVo
import com.google.gson.Gson
import com.lucky.live.business.LiveHelper
import com.lucky.live.business.pk.vo.PkUserInfoVo
import com.lucky.live.business.pk.vo.status.PkInfoVo
import com.lucky.live.gift.vo.LiveInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PkUseCase @Inject constructor(
    val followUseCase: FollowUseCase,
    private val pkLiveRepository: PkLiveRepository
) : BaseState(followUseCase) {

    /**
     * Countdown text, posted on every tick of whichever countdown is running.
     */
    val tipText: LiveData<String> = MutableLiveData<String>()
    /**
     * Receives a PkInfoWrapper for each state decision. isTransforming reports whether it has
     * registered callbacks, and a room change clears it.
     */
    val callBack = AutoClearCallBack<PkInfoWrapper>()


    /**
     * Pair of own score and opponent score, filled from pkInfo on in-progress statuses and from
     * LIVE_PK_EXP messages.
     */
    val pkExpData: LiveData<MetadataPair<Long, Long>> = MutableLiveData<MetadataPair<Long, Long>>()

    init {
        // The observer listens for the three PK message types, passed as their codes in string
        // form, and forwards each message to the companion handleMsg with this instance.
        LiveManager.registerDispatcher(
            MsgDispatchHelper(DispatchConfig.createDefault()).apply {
                addObservers(
                    listOf(
                        EnumMsgType.LIVE_PK.code.toString(),
                        EnumMsgType.LIVE_PK_SHOW.code.toString(),
                        EnumMsgType.LIVE_PK_EXP.code.toString()
                    )
                ) {
                    handleMsg(this@PkUseCase, it)
                }
            }
        )
    }

    //region *****timer start*****

    private var pkTimerJob: Job? = null

    // 是否待过渡
    fun isTransforming(): Boolean = (!callBack.callbacks().isEmpty()).also {
        // The result is computed anew on each call, so each PkInfoWrapper captures the value at
        // the moment it is created.
        PPLog.i(TAG, "isTransform:$it")
    }

    /**
     * 处理pk信息显示pk的ui,或者更新pk状态
     */
    private fun handlePkInfo(pkInfoVo: PkInfoVo?) {
        // Nothing is dispatched until selfLiveInfo is set, because every wrapper carries the own
        // room.
        val cSelfUser = selfLiveInfo ?: return
        val cPkUserInfo = pkUserInfo
        // Invalid opponent info or invalid pkInfo both end as not-in-PK. After that the status
        // decides: 26051 starts the PK countdown, 26054 starts the show countdown, and any other
        // status is also not-in-PK.
        if (!PkUserInfoVo.isLegal(cPkUserInfo)) {
            //没有pk用户信息，说明不是pk状态
            postNotPk(
                isTransforming(),
                cSelfUser,
                cPkUserInfo,
                pkInfoVo
            )
            return
        }
        if (!PkInfoVo.isLegal(pkInfoVo)) {
            //pk信息不合法
            postNotPk(
                isTransforming(),
                cSelfUser,
                cPkUserInfo,
                pkInfoVo
            )
            return
        }
        val pkStatus = pkInfoVo?.pkStatus
        when (pkStatus) {
            26051 -> {
                PPLog.i(TAG, "正在pk")
                callBack.dispatch(
                    PkInfoWrapper(
                        isTransforming(),
                        cSelfUser,
                        cPkUserInfo,
                        pkInfoVo
                    )
                )
                startPkCountDown(pkInfoVo)
                // These scores come from the fetched info and can later be overwritten by
                // LIVE_PK_EXP messages.
                pkExpData.postData(MetadataPair(pkInfoVo.myExp, pkInfoVo.pkExp))
            }
            26054 -> {
                PPLog.i(TAG, "正在交流")
                callBack.dispatch(
                    PkInfoWrapper(
                        isTransforming(),
                        cSelfUser,
                        cPkUserInfo,
                        pkInfoVo
                    )
                )
                startShowCountDown(pkInfoVo)
                pkExpData.postData(MetadataPair(pkInfoVo.myExp, pkInfoVo.pkExp))
            }
            else -> {
                postNotPk(
                    isTransforming(),
                    cSelfUser,
                    cPkUserInfo,
                    pkInfoVo
                )
            }
        }
    }

    /**
     * 远程刷新pkInfo
     */
    private fun refreshPkInfoByRemote() {
        // Runs on scope, so a room change cancels a fetch that is still running. It exits quietly
        // without an own room or uid, and only the success branch changes state.
        scope.launch {
            val cSelfUser = selfLiveInfo ?: return@launch
            val cPkLiveRoomUid = cSelfUser.uid ?: return@launch
            val res = pkLiveRepository.getPkInfo(cPkLiveRoomUid)
            res.onSuccess {
                // pkUserInfo must be assigned before pkInfo, because the pkInfo setter runs
                // handlePkInfo at once and that reads pkUserInfo. Both are built from the same
                // response and the own uid.
                pkUserInfo =
                    PkUserInfoVo.create(
                        selfLiveInfo?.uid ?: 0L, it
                    )
                pkInfo =
                    PkInfoVo.create(
                        selfLiveInfo?.uid ?: 0L, it
                    )
            }
        }
    }

    /**
     * 根据直播间pk状态
     */
    private fun startPkCountDown(pkInfo: PkInfoVo) {
        cancelTimer()
        // The end time minus the current time, divided by 1000 and truncated. For example,
        // 1_065_500 and 1_000_000 give 65; a past end time gives zero or a negative count.
        val time = ((pkInfo.pkEndTime - pkInfo.currentTime) / 1000).toInt()
        PPLog.i(TAG, "time:$time")
        pkTimerJob = scope.startTimerWithViewModel(
            time,
            timerTicker = {
                tipText.postData(LiveHelper.formatCountDown(it))
            },
            timerFinish = {
                PPLog.d(
                    "ShowLiveFragment",
                    "pk阶段结束了，没有接收到消息，要去主动查询pkInfo接口了"
                )
                scope.launch {
                    // Runs in its own coroutine on scope, so cancelTimer does not stop this
                    // delayed fetch; only a scope cancel does.
                    delay(3000)
                    refreshPkInfoByRemote()
                }
            }
        )
    }

    private fun startShowCountDown(pkInfo: PkInfoVo) {
        cancelTimer()
        val time = ((pkInfo.pkShowEndTime - pkInfo.currentTime) / 1000).toInt()
        pkTimerJob = scope.startTimerWithViewModel(time, timerTicker = {
            tipText.postData(
                LiveHelper.formatCountDown(it)
            )
        }, timerFinish = {
            PPLog.d(
                "ShowLiveFragment",
                "交流阶段结束了，没有接收到消息，要去主动查询pkInfo接口了"
            )
            //正在交流中，确认交流结束了就去查询开始pk的信息
            val pkInfo = callBack.latest()?.currentPkInfo
            if (pkInfo?.pkStatus == 26054) {
                // Fetches only if the latest dispatched state is still status 26054; if a newer
                // state was dispatched meanwhile, nothing is fetched.
                refreshPkInfoByRemote()
            }
        })
    }

    private fun cancelTimer() {
        // Cancels only the timer job; fetches already launched on scope keep running.
        this.pkTimerJob?.cancel()
        pkTimerJob = null
    }

    //endregion *****timer end*****

    //region *****pkInfo start*****
    var pkInfo: PkInfoVo? = null
        set(value) {
            // Every assignment, including null or an unchanged value, re-runs handlePkInfo, which
            // dispatches again and restarts the countdown.
            field = value
            PPLog.i(TAG, "pkInfo:$value")
            handlePkInfo(value)
        }

    var pkUserInfo: PkUserInfoVo? = null
        set(value) {
            // Setting this alone triggers nothing; it is read the next time pkInfo is handled.
            field = value
            PPLog.i(TAG, "pkUserInfo:$value")
        }

    /**
     * 记录自己的直播间信息，用于区分处理pk信息
     */
    var selfLiveInfo: LiveInfoEntity? = null
        set(value) {
            // 一样
            if (field != null && field?.uid != 0L && field?.uid == value?.uid) {
                // With the same non-zero uid, only the entity is replaced; scope, timer and
                // callbacks are kept.
                field = value
                return
            }
            // Any other change cancels every coroutine on scope, including the timer and pending
            // fetches, and then calls resetScope.
            scope.cancel()
            resetScope()
            PPLog.i(TAG, "selfLiveInfo:$value")
            value ?: return // 为空时不记录状态
            cancelTimer() //取消正在倒计时
            // Removes the registered callbacks, so isTransforming reports false until callbacks
            // are added again.
            callBack.clear()
            field = value
        }

    /**
     * Snapshot of one state decision. The constructor values are private and exposed read-only
     * through the current* getters, and equality compares all four values.
     */
    data class PkInfoWrapper(
        private val isTransform: Boolean, //待过渡效果
        private val selfUser: LiveInfoEntity,
        private val pkUserInfo: PkUserInfoVo?,
        private val pkInfo: PkInfoVo?
    ) {
        val currentIsTransform
            get() = isTransform
        val currentSelfUser: LiveInfoEntity
            get() = selfUser
        val currentPkUserInfo: PkUserInfoVo?
            get() = pkUserInfo
        val currentPkInfo: PkInfoVo?
            get() = pkInfo
    }

    //直接退出逻辑
    private fun postNotPk(
        isTransform: Boolean,
        selfUser: LiveInfoEntity,
        pkUserInfo: PkUserInfoVo?,
        pkInfo: PkInfoVo?
    ) {
        PPLog.i(TAG, "not pk")
        // Stops any countdown before observers are told to leave PK state. The wrapper still
        // carries whatever opponent and PK info were present, which may be null.
        cancelTimer()
        callBack.dispatch(
            PkInfoWrapper(
                isTransform,
                selfUser,
                pkUserInfo,
                pkInfo
            )
        )
    }
    //endregion *****pkInfo end*****

    //region *****follow start*****

    //关注
    private fun followPkUser() {
        val pkLiveRoomUid = pkUserInfo?.pkUid
        if (null == pkLiveRoomUid || pkLiveRoomUid == 0L) {
            return
        }
        followUseCase.follow(pkLiveRoomUid)
    }

    //取关
    public fun unfollowPkUser() {
        // Does nothing when there is no opponent info.
        val pkLiveRoomUid = pkUserInfo?.pkUid ?: return
        followUseCase.unfollow(pkLiveRoomUid)
    }

    //endregion *****follow end*****

    //region *****other start*****
    private fun hasPkId(): Boolean = !pkInfo?.pkId.isNullOrBlank()
    //endregion *****other end*****

    companion object {
        private const val TAG = "PKUseCase"

        private fun handleMsg(
            self: PkUseCase,
            vo: DispatcherMsgVo
        ) {
            // Only RemoteMsgVo messages are handled; other dispatcher messages are dropped.
            vo as? RemoteMsgVo ?: return
            PPLog.i(TAG, "liveRoomUid:${vo.customMsg.user.id}-----myid:${self.selfLiveInfo?.uid}")
            // Messages from rooms other than the own room are ignored; with no selfLiveInfo the id
            // is compared against null.
            if (vo.customMsg.user.id != self.selfLiveInfo?.uid) return
            PPLog.i(TAG, "msg:$vo")
            //pk消息
            when (vo.customMsg.msgType) {
                EnumMsgType.LIVE_PK.code -> {
                    // Both PK and show messages are handled the same way: the state is not read
                    // from the message, the timer is stopped and the state is fetched from the
                    // repository.
                    self.cancelTimer()
                    self.refreshPkInfoByRemote()
                }
                EnumMsgType.LIVE_PK_SHOW.code -> {
                    self.cancelTimer()
                    self.refreshPkInfoByRemote()
                }
                EnumMsgType.LIVE_PK_EXP.code -> {
                    //pk分数更新
                    val livePkExpBody = try {
                        // A body that fails to parse, or parses to null, ends handling.
                        Gson().fromJson(
                            vo.customMsg.body,
                            MsgLivePkExpBody::class.java
                        )
                    } catch (e: Exception) {
                        null
                    } ?: return
                    val selfId = self.selfLiveInfo?.uid ?: 0L
                    val pkUid = self.pkUserInfo?.pkUid ?: 0L
                    PPLog.i(
                        TAG, "selfId:$selfId|pkUid:$pkUid|" +
                                " LIVE_PK_EXP:$livePkExpBody"
                    )
                    // Zero stands for a missing own room or a missing opponent.
                    if (selfId == 0L || pkUid == 0L) {
                        return
                    }
                    if (livePkExpBody.pkId != self.pkInfo?.pkId) {
                        //pkId 不一样肯定不是自己房间的消息
                        return
                    }
                    //更新pk分数
                    val myLatestExp = livePkExpBody.toExpMap()?.get(selfId) ?: return
                    val pkLatestExp = livePkExpBody.toExpMap()?.get(pkUid) ?: return
                    self.setData(
                        self.pkExpData,
                        MetadataPair(myLatestExp, pkLatestExp)
                    )
                }
            }
        }
    }
}
