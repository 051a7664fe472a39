/*
 * Publishes a live room's rank and gap as pairs through rankLiveData. updateRankInfo stores the
 * live info and pushes its ranking at once. A message dispatcher, registered with LiveManager
 * during construction, also delivers SHOW_LIVE_HOUR_HOT messages that are parsed with Gson and
 * pushed. close unregisters that dispatcher, so each instance must be closed to stop receiving
 * messages.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aig.chatroom.protocol.enums.EnumMsgType
import com.aig.chatroom.protocol.msg.body.MsgShowLiveHourHotBody
import com.cig.log.PPLog
import com.jalberex.video.chat.live.LiveManager
import com.jalberex.video.chat.live.vo.DispatchConfig
import com.jalberex.video.chat.live.vo.DispatcherMsgVo
import com.jalberex.video.chat.live.vo.RemoteMsgVo
import com.google.gson.Gson
import com.lucky.live.gift.vo.LiveInfoEntity

@StabilityInferred(parameters = 0)
class LiveRoomRankBarUseCase @Inject constructor() :BaseState(){

    var liveInfo: LiveInfoEntity? = null
        private set
    private val gson = Gson()
    private val tag:String = "LiveRoomRankBarUseCase"
    val rankLiveData: LiveData<Pair<Int,Int>> = MutableLiveData()

    fun updateRankInfo(rankInfo: LiveInfoEntity?) {
        liveInfo = rankInfo
        if(rankInfo == null){
            return
        }
        PPLog.i(tag,"rankInfo:${rankInfo}")
        // The first element is the ranking and the second is lessThanPrevious, the same order as
        // rank then gap in the message path.
        rankLiveData.updateValue(Pair(rankInfo.liveRanking, rankInfo.lessThanPrevious))
    }

    /**
     * Although lazy, it is first read in init, so it is built and its one observer attached during
     * construction.
     */
    private val dispatcher: MsgDispatchHelper by lazy {
        MsgDispatchHelper(DispatchConfig.createDefault()).apply {
            this.addObserver(EnumMsgType.SHOW_LIVE_HOUR_HOT.code.toString()){
                onShowLiveHourHot(it)
            }
        }
    }

    init {
        LiveManager.registerDispatcher(dispatcher = dispatcher)
    }

    /**
     * 排名
     */
    private fun onShowLiveHourHot(vo: DispatcherMsgVo) {
        PPLog.w(tag,"SHOW_LIVE_HOUR_HOT:"+vo)
        // Messages that arrive before any live info is stored, or that come from a user other than
        // the live info's uid, are dropped.
        if (liveInfo == null) return
        if (vo !is RemoteMsgVo) return
        if (vo.customMsg.user.id != liveInfo?.uid) return
        // If the body fails to parse, the exception is logged and the last published pair stays
        // unchanged.
        try {
            val msgShowLiveHourHotBody = gson.fromJson(vo.customMsg.body, MsgShowLiveHourHotBody::class.java)
            rankLiveData.postValueSafely(Pair(msgShowLiveHourHotBody.rank, msgShowLiveHourHotBody.gap))
        } catch (e: Exception) {
            PPLog.w(tag,"e:$e")
        }
    }

    override fun close() {
        super.close()
        LiveManager.unregisterDispatcher(dispatcher)
    }
}
