/*
 * Each method posts one protobuf request to a path under the Retrofit base URL. Most give LiveData
 * of ApiResult2, and the album list also has a suspend form that gives the raw Response.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.BaseUserLabelList
import com.aig.pepper.proto.GradeAndMediaGet
import com.aig.pepper.proto.UserAlbumBuy
import com.aig.pepper.proto.UserAlbumList
import com.aig.pepper.proto.UserBankInfoAdd
import com.aig.pepper.proto.UserCertificationAdd
import com.aig.pepper.proto.UserMediaEdit
import com.aig.pepper.proto.UserProfileInfo
import com.aig.pepper.proto.UserStrategyQMsgSubmit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of the user's own data (albums, profile, media, bank and certification info)
 * that MineRepository reads and writes. Protobuf in, protobuf out.
 */
interface LocalCache {

    /**
     * Same path as albumList; this form suits coroutines and hands back the Response, whose code
     * the caller checks, while network failures throw.
     */
    @POST("user-web/album/list")
    suspend fun albumListCor(@Body request: UserAlbumList.UserAlbumListReq): Response<UserAlbumList.UserAlbumListRes>

    @POST("user-web/album/list")
    fun albumList(@Body request: UserAlbumList.UserAlbumListReq): LiveData<ApiResult2<UserAlbumList.UserAlbumListRes>>

    /**
     * The answer's type is UserAlbumBuy.UserAlbumListRes, from the buy message, not
     * UserAlbumList's.
     */
    @POST("user-web/album/buy")
    fun albumBuy(@Body request: UserAlbumBuy.UserAlbumBuyReq): LiveData<ApiResult2<UserAlbumBuy.UserAlbumListRes>>

    @POST("user-web/user/grade/media/get")
    fun gradeAndMediaGet(@Body request: GradeAndMediaGet.GradeAndMediaGetReq): LiveData<ApiResult2<GradeAndMediaGet.GradeAndMediaGetRes>>

    /**
     * KvSource.editUserMedia posts to this same path, so a change to it concerns both services.
     */
    @POST("user-web/user/media/edit")
    fun mediaEdit(@Body request: UserMediaEdit.UserMediaEditReq): LiveData<ApiResult2<UserMediaEdit.UserMediaEditRes>>

    @POST("user-web/user/profile/get")
    fun profileGet(@Body request: UserProfileInfo.Req): LiveData<ApiResult2<UserProfileInfo.Res>>

    @POST("user-web/user/bank/add")
    fun bankInfoAdd(@Body request: UserBankInfoAdd.UserBankInfoAddReq): LiveData<ApiResult2<UserBankInfoAdd.UserBankInfoAddRes>>

    @POST("user-web/user/certification/add")
    fun certificationAdd(@Body request: UserCertificationAdd.UserCertificationAddReq): LiveData<ApiResult2<UserCertificationAdd.UserCertificationAddRes>>

    /**
     * This path lies under base-restfull, not user-web, yet it is resolved against the same base
     * URL.
     */
    @POST("base-restfull/basic/user/label/list")
    fun userLabelList(@Body request: BaseUserLabelList.BaseUserLabelListReq): LiveData<ApiResult2<BaseUserLabelList.BaseUserLabelListRes>>

    @POST("user-web/user/strategy/qmsg/submit")
    fun strategyQMsgSubmit(@Body request: UserStrategyQMsgSubmit.UserStrategyQMsgSubmitReq): LiveData<ApiResult2<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>>
}
