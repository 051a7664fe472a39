/*
 * Exposes server requests to callers, mostly as LiveData<Resource<T>>. Each LiveData method wraps
 * one PepperApi call in an anonymous SNBResource built on the shared AppExecutors. Its createCall
 * returns the service's LiveData of ApiResult2, and its processResponse turns a successful
 * ApiResponse into the result type, either passing the body through or wrapping it in a view
 * object. getVipSupportStaffList differs: it is a suspending call on the IO dispatcher that
 * returns an ApiResult2 directly.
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
import com.aig.pepper.proto.UserCustomUrl
import com.aig.pepper.proto.VipGirlConfigOuterClass
import com.aig.pepper.proto.VipSupportStaffList
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.splash.vo.BannerListEntity
import com.jalberex.video.chat.camera.face.vo.NoFaceRes
import com.jalberex.video.chat.sensitive.vo.SensitiveWordRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both dependencies are injected. appExecutors is handed to every SNBResource created below, and
 * service issues every request.
 */
class MainRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: PepperApi
) {


    /**
     * Pass-through. The wire type and the result type are both AnchorCompletionCheckRes, so
     * processResponse returns the body unchanged.
     */
    fun getAnchorCompletionCheck(req: AnchorCompletionCheck.AnchorCompletionCheckReq): LiveData<Resource<AnchorCompletionCheck.AnchorCompletionCheckRes>> {
        return object : SNBResource<AnchorCompletionCheck.AnchorCompletionCheckRes, AnchorCompletionCheck.AnchorCompletionCheckRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<AnchorCompletionCheck.AnchorCompletionCheckRes>> {
                return service.checkAnchorCompletion(req)
            }

            override fun processResponse(response: ApiResponse<AnchorCompletionCheck.AnchorCompletionCheckRes>): AnchorCompletionCheck.AnchorCompletionCheckRes {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Same pass-through pattern for the force-update version check, with ForceUpdateVersionRes as
     * both the wire and the result type.
     */
    fun getForceUpdateVersion(req: ForceUpdateVersion.ForceUpdateVersionReq): LiveData<Resource<ForceUpdateVersion.ForceUpdateVersionRes>> {
        return object : SNBResource<ForceUpdateVersion.ForceUpdateVersionRes, ForceUpdateVersion.ForceUpdateVersionRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<ForceUpdateVersion.ForceUpdateVersionRes>> {
                return service.checkForceUpdateVersion(req)
            }

            override fun processResponse(response: ApiResponse<ForceUpdateVersion.ForceUpdateVersionRes>): ForceUpdateVersion.ForceUpdateVersionRes {
                return response.body
            }
        }.asLiveData()
    }


    /**
     * Here the result type differs from the wire type: processResponse wraps the BannerListRes
     * body in a BannerListEntity before it reaches observers.
     */
    fun getBannerList(request: BannerList.BannerReq): LiveData<Resource<BannerListEntity>> {
        return object : SNBResource<BannerList.BannerListRes, BannerListEntity>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<BannerList.BannerListRes>> {
                return service.getBannerList(request)
            }

            override fun processResponse(response: ApiResponse<BannerList.BannerListRes>): BannerListEntity {
                return BannerListEntity(response.body)
            }
        }.asLiveData()
    }

    /**
     * Pass-through of the VipGirlConfigRes body, built the same way as the other single-type
     * methods.
     */
    fun getVipGirlConfig(req: VipGirlConfigOuterClass.VipGirlConfigReq): LiveData<Resource<VipGirlConfigOuterClass.VipGirlConfigRes>> {
        return object : SNBResource<VipGirlConfigOuterClass.VipGirlConfigRes, VipGirlConfigOuterClass.VipGirlConfigRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<VipGirlConfigOuterClass.VipGirlConfigRes>> {
                return service.getVipGirlConfig(req)
            }

            override fun processResponse(response: ApiResponse<VipGirlConfigOuterClass.VipGirlConfigRes>): VipGirlConfigOuterClass.VipGirlConfigRes {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Pass-through of the UserCustomUrl.Res body from getUserCustomUrl.
     */
    fun getUserCustomUrl(req: UserCustomUrl.Req): LiveData<Resource<UserCustomUrl.Res>> {
        return object : SNBResource<UserCustomUrl.Res, UserCustomUrl.Res>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<UserCustomUrl.Res>> {
                return service.getUserCustomUrl(req)
            }

            override fun processResponse(response: ApiResponse<UserCustomUrl.Res>): UserCustomUrl.Res {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Wraps the NoFaceConfig.Res body in a NoFaceRes, so observers receive the wrapper type and
     * not the wire message.
     */
    fun getNoFaceConfig(request: NoFaceConfig.Req): LiveData<Resource<NoFaceRes>> {
        return object : SNBResource<NoFaceConfig.Res, NoFaceRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<NoFaceConfig.Res>> {
                return service.getNoFaceConfig(request)
            }

            override fun processResponse(response: ApiResponse<NoFaceConfig.Res>): NoFaceRes {
                return NoFaceRes(response.body)
            }
        }.asLiveData()
    }

    /**
     * Pass-through of the BlockPositionListRes body.
     */
    fun getBlockPositionList(req: BlockPositionList.BlockPositionListReq): LiveData<Resource<BlockPositionList.BlockPositionListRes>> {
        return object : SNBResource<BlockPositionList.BlockPositionListRes, BlockPositionList.BlockPositionListRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<BlockPositionList.BlockPositionListRes>> {
                return service.getBlockPositionList(req)
            }

            override fun processResponse(response: ApiResponse<BlockPositionList.BlockPositionListRes>): BlockPositionList.BlockPositionListRes {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Wraps the SensitiveWordsListRes body in a SensitiveWordRes, the same way getBannerList and
     * getNoFaceConfig map their bodies.
     */
    fun getSensitiveWords(req: SensitiveWordsList.SensitiveWordsListReq): LiveData<Resource<SensitiveWordRes>> {
        return object : SNBResource<SensitiveWordsList.SensitiveWordsListRes, SensitiveWordRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<SensitiveWordsList.SensitiveWordsListRes>> {
                return service.getSensitiveWordsList(req)
            }

            override fun processResponse(response: ApiResponse<SensitiveWordsList.SensitiveWordsListRes>): SensitiveWordRes {
                return SensitiveWordRes(response.body)
            }

        }.asLiveData()
    }
    /**
     * Runs on Dispatchers.IO. The request is built with no fields set inside the safeCall block,
     * together with the service call.
     */
    suspend fun getVipSupportStaffList(): ApiResult2<VipSupportStaffList.Res> = withContext(Dispatchers.IO){
        val response = safeCall {
            val req = VipSupportStaffList.Req.newBuilder().build()
            service.getVipSupportStaffList(req)
        }
        // Rebuilds each ApiResult2 case with the same fields. ApiEmpty carries nothing,
        // ApiErrorResponse keeps only its message, and ApiFailure keeps code, body and headers.
        when(response){
            is ApiResponse -> ApiResponse(response.body, response.headers)
            is ApiEmpty -> ApiEmpty()
            is ApiErrorResponse -> ApiErrorResponse(response.errorMessage)
            is ApiFailure -> ApiFailure(response.code, response.body, response.headers)
        }
    }

    /**
     * Pass-through of the GlobalWindowListRes body.
     */
    fun getGlobalWindowList(req: GlobalWindowList.GlobalWindowListReq): LiveData<Resource<GlobalWindowList.GlobalWindowListRes>> {
        return object : SNBResource<GlobalWindowList.GlobalWindowListRes, GlobalWindowList.GlobalWindowListRes>(appExecutors) {
            override fun createCall(): LiveData<ApiResult2<GlobalWindowList.GlobalWindowListRes>> {
                return service.getGlobalWindowList(req)
            }

            override fun processResponse(response: ApiResponse<GlobalWindowList.GlobalWindowListRes>): GlobalWindowList.GlobalWindowListRes {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Pass-through of the CommentRes body.
     */
    fun getComment(req: Comment.CommentReq): LiveData<Resource<Comment.CommentRes>> {
        return object : SNBResource<Comment.CommentRes, Comment.CommentRes>(appExecutors){
            override fun createCall(): LiveData<ApiResult2<Comment.CommentRes>> {
                return service.getComment(req)
            }

            override fun processResponse(response: ApiResponse<Comment.CommentRes>): Comment.CommentRes {
                return response.body
            }
        }.asLiveData()
    }

    /**
     * Sends the report through service.reportOnlineUser and passes the returned
     * OnlineUserReport.Res body through unchanged.
     */
    fun getOnlineUserReport(req: OnlineUserReport.Req): LiveData<Resource<OnlineUserReport.Res>> {
        return object : SNBResource<OnlineUserReport.Res, OnlineUserReport.Res>(appExecutors){
            override fun createCall(): LiveData<ApiResult2<OnlineUserReport.Res>> {
                return service.reportOnlineUser(req)
            }

            override fun processResponse(response: ApiResponse<OnlineUserReport.Res>): OnlineUserReport.Res {
                return response.body
            }
        }.asLiveData()
    }

}
