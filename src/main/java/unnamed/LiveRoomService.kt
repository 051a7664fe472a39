/*
 * Declares the live-room network calls that Retrofit turns into HTTP requests: room start, entry,
 * exit and close; hot and follow feeds; special live settings; authority checks; mall gifts and
 * tickets; and banners. LiveData-returning methods need a call adapter registered with Retrofit
 * that yields LiveData of ApiResponse. For the suspend methods the caller must check the Response
 * for success and a body. getAuthInfo returns a Call that the caller executes or enqueues. Paths
 * have no leading slash, so Retrofit appends them to the path of the base URL.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.AuthManageGetAuthInfo
import com.aig.pepper.proto.BannerList
import com.aig.pepper.proto.LiveRoomCloseLive
import com.aig.pepper.proto.LiveRoomExit
import com.aig.pepper.proto.LiveRoomFollowList
import com.aig.pepper.proto.LiveRoomFollowListV2
import com.aig.pepper.proto.LiveRoomHotList
import com.aig.pepper.proto.LiveRoomInfo
import com.aig.pepper.proto.LiveRoomInto
import com.aig.pepper.proto.LiveRoomStartLive
import com.aig.pepper.proto.MallAllGiftList
import com.aig.pepper.proto.MallGoodsList
import com.aig.pepper.proto.MallLabelGiftList
import com.aig.pepper.proto.MallLiveGiftSend
import com.aig.pepper.proto.MallLiveTicketBuy
import com.aig.pepper.proto.MallLuckyGiftDiamondPool
import com.aig.pepper.proto.MultiRoomList
import com.aig.pepper.proto.PermissionUse
import com.aig.pepper.proto.SpecialLiveInto
import com.aig.pepper.proto.SpecialLiveSet
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service in which every call is a POST with the request object as body. Results come in
 * three shapes: LiveData of ApiResponse, a suspend call returning a nullable Response, or
 * Call.
 */
public interface LiveRoomService {
    /**
     * Starts a broadcast; the result arrives through LiveData once the request completes.
     */
    @POST("liveroom/liveroom/start/live")
    public fun startLive(@Body request: LiveRoomStartLive.LiveRoomStartLiveReq): LiveData<ApiResponse<LiveRoomStartLive.LiveRoomStartLiveRes>>

    /**
     * Same endpoint as getLiveRoomInfo; this form suspends and returns a nullable Response
     * instead of LiveData.
     */
    @POST("liveroom/liveroom/info")
    public suspend fun fetchLiveRoomInfo(@Body request: LiveRoomInfo.LiveRoomInfoReq): Response<LiveRoomInfo.LiveRoomInfoRes>?

    @POST("liveroom/liveroom/info")
    public fun getLiveRoomInfo(@Body request: LiveRoomInfo.LiveRoomInfoReq): LiveData<ApiResponse<LiveRoomInfo.LiveRoomInfoRes>>

    /**
     * Entry into a special live room, a separate path from the ordinary room entry below.
     */
    @POST("liveroom/special/live/into")
    public fun enterSpecialLive(@Body request: SpecialLiveInto.SpecialLiveIntoReq): LiveData<ApiResponse<SpecialLiveInto.SpecialLiveIntoRes>>

    /**
     * Suspends until the entry response arrives, so the caller can act on it directly.
     */
    @POST("liveroom/liveroom/into")
    public suspend fun enterLiveRoom(@Body request: LiveRoomInto.LiveRoomIntoReq): Response<LiveRoomInto.LiveRoomIntoRes>?

    @POST("liveroom/liveroom/exit")
    public fun exitLiveRoom(@Body request: LiveRoomExit.LiveRoomExitReq): LiveData<ApiResponse<LiveRoomExit.LiveRoomExitRes>>

    /**
     * Same path and signature as fetchHotRoomsSuspend below; both suspend and return a nullable
     * Response.
     */
    @POST("liveroom/feed/hot/list")
    public suspend fun fetchHotRooms(@Body request: LiveRoomHotList.LiveRoomHotListReq): Response<LiveRoomHotList.LiveRoomHotListRes>?

    @POST("liveroom/feed/hot/list")
    public suspend fun fetchHotRoomsSuspend(@Body request: LiveRoomHotList.LiveRoomHotListReq): Response<LiveRoomHotList.LiveRoomHotListRes>?

    @POST("liveroom/liveroom/close/live")
    public fun closeLive(@Body request: LiveRoomCloseLive.LiveRoomCloseLiveReq): LiveData<ApiResponse<LiveRoomCloseLive.LiveRoomCloseLiveRes>>

    /**
     * Older follow feed; getFollowListV2 uses a different path and its own request and response
     * types.
     */
    @POST("liveroom/feed/follow/list")
    public fun getFollowList(@Body request: LiveRoomFollowList.LiveRoomFollowListReq): LiveData<ApiResponse<LiveRoomFollowList.LiveRoomFollowListRes>>

    /**
     * Sets the special live options; it pairs with enterSpecialLive above.
     */
    @POST("liveroom/special/live/set")
    public fun setSpecialLive(@Body request: SpecialLiveSet.SpecialLiveSetReq): LiveData<ApiResponse<SpecialLiveSet.SpecialLiveSetRes>>

    /**
     * Lists multi-person rooms through the same LiveData form as the other feed calls.
     */
    @POST("liveroom/multi/room/list")
    public fun getMultiRoomList(@Body request: MultiRoomList.MultiRoomListReq): LiveData<ApiResponse<MultiRoomList.MultiRoomListRes>>

    /**
     * Follow feed on the v2 path, with types distinct from getFollowList.
     */
    @POST("liveroom/feed/follow/list/v2")
    public fun getFollowListV2(@Body request: LiveRoomFollowListV2.LiveRoomFollowListV2Req): LiveData<ApiResponse<LiveRoomFollowListV2.LiveRoomFollowListV2Res>>

    /**
     * Unlike the other calls this returns Call rather than LiveData or Response.
     */
    @POST("authority/manage/getAuthInfo")
    public fun getAuthInfo(@Body request: AuthManageGetAuthInfo.Req): Call<AuthManageGetAuthInfo.Res>

    /**
     * Records the use of a permission on the authority service, next to getAuthInfo.
     */
    @POST("authority/permission/use")
    public fun usePermission(@Body request: PermissionUse.PermissionUseReq): LiveData<ApiResponse<PermissionUse.PermissionUseRes>>

    /**
     * Mall calls from here on share the pepper-mall-rest path prefix under the same base URL.
     */
    @POST("pepper-mall-rest/mall/goods/list")
    public fun getGoodsList(@Body request: MallGoodsList.Req): LiveData<ApiResponse<MallGoodsList.Res>>

    /**
     * Full gift catalogue; getLabelGiftList below narrows it by a label.
     */
    @POST("pepper-mall-rest/mall/all/gift/list")
    public fun getAllGiftList(@Body request: MallAllGiftList.AllGiftListReq): LiveData<ApiResponse<MallAllGiftList.AllGiftListRes>>

    @POST("pepper-mall-rest/mall/label/gift/list")
    public fun getLabelGiftList(@Body request: MallLabelGiftList.LabelGiftListReq): LiveData<ApiResponse<MallLabelGiftList.LabelGiftListRes>>

    /**
     * Buys a live ticket; the outcome arrives through the ApiResponse wrapper in LiveData.
     */
    @POST("pepper-mall-rest/mall/live/ticket/buy")
    public fun buyLiveTicket(@Body request: MallLiveTicketBuy.MallLiveTicketBuyReq): LiveData<ApiResponse<MallLiveTicketBuy.MallLiveTicketBuyRes>>

    /**
     * Sends a gift during a live session.
     */
    @POST("pepper-mall-rest/mall/live/gift/send")
    public fun sendLiveGift(@Body request: MallLiveGiftSend.MallLiveGiftSendReq): LiveData<ApiResponse<MallLiveGiftSend.MallLiveGiftSendRes>>

    /**
     * Reads the diamond pool for lucky gifts.
     */
    @POST("pepper-mall-rest/mall/lucky/gift/diamond/pool")
    public fun getLuckyGiftDiamondPool(@Body request: MallLuckyGiftDiamondPool.MallLuckyGiftDiamondPoolReq): LiveData<ApiResponse<MallLuckyGiftDiamondPool.MallLuckyGiftDiamondPoolRes>>

    /**
     * Banners come from the base-restfull path prefix and use the suspend form.
     */
    @POST("base-restfull/basic/banner")
    suspend fun getBanners(@Body request: BannerList.BannerReq): Response<BannerList.BannerListRes>?
}
