/*
 * Declares Retrofit endpoints whose results arrive as LiveData of ApiResult2, so each response is
 * observed rather than awaited, and none of them suspends. The room calls share the
 * liveroom/multi/room prefix, while the language list and the gift calls sit under other service
 * paths.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallLabelGiftList
import com.aig.pepper.proto.MallLiveGiftSend
import com.aig.pepper.proto.MallVoiceRoomGiftSend
import com.aig.pepper.proto.MultiRoomAfresh
import com.aig.pepper.proto.MultiRoomAggree
import com.aig.pepper.proto.MultiRoomApply
import com.aig.pepper.proto.MultiRoomClose
import com.aig.pepper.proto.MultiRoomInto
import com.aig.pepper.proto.MultiRoomInvite
import com.aig.pepper.proto.MultiRoomMute
import com.aig.pepper.proto.MultiRoomStart
import com.aig.pepper.proto.UserLanguageList
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The multi voice room's calls (apply for a seat, agree, invite, mute, start, into, close, afresh),
 * the language list and the gift calls the voice and live rooms share. Every call is a POST with
 * the request as body.
 */
interface MultiRoomService {
    /**
     * Each room call returns a fresh LiveData per invocation, so observers of an earlier call do
     * not see later results.
     */
    @POST("liveroom/multi/room/apply")
    fun apply(@Body request: MultiRoomApply.MultiRoomApplyReq): LiveData<ApiResult2<MultiRoomApply.MultiRoomApplyRes>>

    /**
     * The method name is agree while the path segment is aggree, and the request and response
     * types keep that spelling too.
     */
    @POST("liveroom/multi/room/aggree")
    fun agree(@Body request: MultiRoomAggree.MultiRoomAggreeReq): LiveData<ApiResult2<MultiRoomAggree.MultiRoomAggreeRes>>

    @POST("liveroom/multi/room/invite")
    fun invite(@Body request: MultiRoomInvite.MultiRoomInviteReq): LiveData<ApiResult2<MultiRoomInvite.MultiRoomInviteRes>>

    @POST("liveroom/multi/room/mute")
    fun mute(@Body request: MultiRoomMute.MultiRoomMuteReq): LiveData<ApiResult2<MultiRoomMute.MultiRoomMuteRes>>

    @POST("liveroom/multi/room/start")
    fun start(@Body request: MultiRoomStart.MultiRoomStartReq): LiveData<ApiResult2<MultiRoomStart.MultiRoomStartRes>>

    @POST("liveroom/multi/room/close")
    fun close(@Body request: MultiRoomClose.MultiRoomCloseReq): LiveData<ApiResult2<MultiRoomClose.MultiRoomCloseRes>>

    @POST("liveroom/multi/room/into")
    fun into(@Body request: MultiRoomInto.MultiRoomIntoReq): LiveData<ApiResult2<MultiRoomInto.MultiRoomIntoRes>>

    @POST("liveroom/multi/room/afresh")
    fun afresh(@Body request: MultiRoomAfresh.MultiRoomAfreshReq): LiveData<ApiResult2<MultiRoomAfresh.MultiRoomAfreshRes>>

    /**
     * Lives under user-web rather than the room prefix, so it reaches a different service path.
     */
    @POST("user-web/user/language/list")
    fun userLanguageList(@Body request: UserLanguageList.UserLanguageListReq): LiveData<ApiResult2<UserLanguageList.UserLanguageListRes>>

    /**
     * The gift list is fetched by label, under the mall service path.
     */
    @POST("pepper-mall-rest/mall/label/gift/list")
    fun labelGiftList(@Body request: MallLabelGiftList.LabelGiftListReq): LiveData<ApiResult2<MallLabelGiftList.LabelGiftListRes>>

    @POST("pepper-mall-rest/mall/live/gift/send")
    fun liveGiftSend(@Body request: MallLiveGiftSend.MallLiveGiftSendReq): LiveData<ApiResult2<MallLiveGiftSend.MallLiveGiftSendRes>>

    /**
     * Unlike the other calls, its request and response types are the nested Req and Res.
     */
    @POST("pepper-mall-rest/mall/voice/room/gift/send")
    fun voiceRoomGiftSend(@Body request: MallVoiceRoomGiftSend.Req): LiveData<ApiResult2<MallVoiceRoomGiftSend.Res>>
}
