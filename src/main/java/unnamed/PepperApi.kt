/*
 * Declares HTTP endpoints for Retrofit. Each method POSTs a request message as the body and gets
 * back the matching response message. All but one of the thirteen methods return LiveData of
 * ApiResult2, so the Retrofit instance needs a call adapter that yields that type and a converter
 * able to serialize these message classes. The single suspend method returns a plain Response
 * instead.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.base.dto.BlockPositionList
import com.aig.pepper.proto.AnchorCompletionCheck
import com.aig.pepper.proto.BannerList
import com.aig.pepper.proto.Comment
import com.aig.pepper.proto.ForceUpdateVersion
import com.aig.pepper.proto.GlobalWindowList
import com.aig.pepper.proto.NoFaceConfig
import com.aig.pepper.proto.OnlineUserReport
import com.aig.pepper.proto.SensitiveWordsList
import com.aig.pepper.proto.UserActive
import com.aig.pepper.proto.UserCustomUrl
import com.aig.pepper.proto.VipGirlConfigOuterClass
import com.aig.pepper.proto.VipSupportStaffList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations. Only the path and the body
 * go into the request, so renaming a method changes nothing on the wire.
 */
interface PepperApi {
    /**
     * Paths without a leading slash, like this one and every other path here except the staff
     * list, are appended to the base URL, including any path the base URL has.
     */
    @POST("role-web/config/noface")
    fun getNoFaceConfig(@Body req: NoFaceConfig.Req): LiveData<ApiResult2<NoFaceConfig.Res>>

    @POST("base-restfull/global-window/list")
    fun getGlobalWindowList(@Body req: GlobalWindowList.GlobalWindowListReq): LiveData<ApiResult2<GlobalWindowList.GlobalWindowListRes>>

    @POST("base-restfull/base/versionUpdate/check")
    fun checkForceUpdateVersion(@Body req: ForceUpdateVersion.ForceUpdateVersionReq): LiveData<ApiResult2<ForceUpdateVersion.ForceUpdateVersionRes>>

    @POST("online/user/report")
    fun reportOnlineUser(@Body req: OnlineUserReport.Req): LiveData<ApiResult2<OnlineUserReport.Res>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. This call is suspend and returns Response directly instead of LiveData.
     */
    @POST("/authority/vip/support/staff/list")
    suspend fun getVipSupportStaffList(@Body req: VipSupportStaffList.Req): Response<VipSupportStaffList.Res>

    @POST("user-web/user/customer-url")
    fun getUserCustomUrl(@Body req: UserCustomUrl.Req): LiveData<ApiResult2<UserCustomUrl.Res>>

    @POST("sensitive-service/sensitive/words/list")
    fun getSensitiveWordsList(@Body req: SensitiveWordsList.SensitiveWordsListReq): LiveData<ApiResult2<SensitiveWordsList.SensitiveWordsListRes>>

    @POST("user-web/user/active")
    fun getUserActive(@Body req: UserActive.UserActiveReq): LiveData<ApiResult2<UserActive.UserActiveRes>>

    @POST("base-restfull/basic/banner")
    fun getBannerList(@Body request: BannerList.BannerReq): LiveData<ApiResult2<BannerList.BannerListRes>>

    @POST("base-restfull/basic/comment")
    fun getComment(@Body req: Comment.CommentReq): LiveData<ApiResult2<Comment.CommentRes>>

    /**
     * Unlike the others, this request and response come from the base.dto package rather than
     * proto, so the body converter must handle that type as well.
     */
    @POST("base-restfull/config/block/position/list")
    fun getBlockPositionList(@Body req: BlockPositionList.BlockPositionListReq): LiveData<ApiResult2<BlockPositionList.BlockPositionListRes>>

    @POST("girl-web/vipgirl/getConfByAreaCode")
    fun getVipGirlConfig(@Body req: VipGirlConfigOuterClass.VipGirlConfigReq): LiveData<ApiResult2<VipGirlConfigOuterClass.VipGirlConfigRes>>

    @POST("user-web/anchor/completion/check")
    fun checkAnchorCompletion(@Body req: AnchorCompletionCheck.AnchorCompletionCheckReq): LiveData<ApiResult2<AnchorCompletionCheck.AnchorCompletionCheckRes>>
}
