/*
 * Builds protobuf requests for album, profile, grade/media, bank, certification, label, media-edit
 * and strategy-message calls, sends them through the injected LocalCache, and turns the replies
 * into app entities or raw bodies. Two styles sit side by side: suspend functions that switch to
 * Dispatchers.IO, wrap the service call in safeCall and rebuild each ApiResult2 case around an
 * AlbumResEntity; and LiveData functions that subclass SNBResource, supplying createCall for the
 * service call and convert for the body, then return asLiveData. appExecutors is only handed to
 * SNBResource. The two profile converters also write the signed-in user's profile into
 * AccountSession as a side effect.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aig.pepper.proto.BaseUserLabelList
import com.aig.pepper.proto.GradeAndMediaGet
import com.aig.pepper.proto.UserAlbumBuy
import com.aig.pepper.proto.UserAlbumList
import com.aig.pepper.proto.UserBankInfoAdd
import com.aig.pepper.proto.UserCertificationAdd
import com.aig.pepper.proto.UserMediaEdit
import com.aig.pepper.proto.UserProfileInfo
import com.aig.pepper.proto.UserStrategyQMsgSubmit
import com.cig.log.PPLog
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.album.vo.AlbumResEntity
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import com.jalberex.video.chat.business.profile.vo.ProfileResEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds no mutable state of its own; every method builds a fresh request and result holder, so
 * calls do not depend on one another or on call order.
 */
class MineRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: LocalCache
) {
    companion object {
        /**
         * Tag string passed to PPLog.i in getProfile.
         */
        const val TAG = "MineRespository"
    }

    /**
     * Fetches one page of a user's albums with no type filter: size becomes the page size,
     * pageIndex the page, and intimate is passed through unchanged.
     */
    suspend fun fetchAllAlbums(
        userId: Long,
        size: Int,
        pageIndex: Int,
        intimate: Int
    ): ApiResult2<AlbumResEntity> =
        withContext(Dispatchers.IO) {
            val request = UserAlbumList.UserAlbumListReq.newBuilder()
                .setUid(userId)
                .setPageSize(size)
                .setIntimate(intimate)
                .setPage(pageIndex)
                .build()
            // The when below has no else branch, so as an expression it compiles only because
            // these four subtypes cover every ApiResult2 that safeCall can return.
            val apiResponse = safeCall { service.albumListCor(request) }
            return@withContext when (apiResponse) {
                is ApiResponse -> {
                    // The raw body is wrapped with request.uid, which is userId, and the server
                    // headers are carried over unchanged.
                    ApiResponse(
                        AlbumResEntity(
                            apiResponse.body, request.uid
                        ),
                        apiResponse.headers
                    )
                }
                is ApiEmpty -> {
                    // A new ApiEmpty is created because the incoming one is typed to the raw
                    // response, not to AlbumResEntity.
                    ApiEmpty()
                }
                is ApiErrorResponse -> {
                    // Only the error message survives, with no body or headers.
                    ApiErrorResponse(apiResponse.errorMessage)
                }
                is ApiFailure -> {
                    // Even on failure the body is wrapped into an AlbumResEntity, and the code and
                    // headers are kept, so callers get both the code and whatever body came back.
                    ApiFailure(
                        apiResponse.code, AlbumResEntity(
                            apiResponse.body, request.uid
                        ),
                        apiResponse.headers
                    )
                }
            }
        }

    /**
     * Uses a request the caller built. convert tags the entity with request.uid, so the result is
     * tied to the requested user whatever uid the body holds.
     */
    fun getAlbums(request: UserAlbumList.UserAlbumListReq): LiveData<Resource<AlbumResEntity>> {
        return object :
            SNBResource<UserAlbumList.UserAlbumListRes, AlbumResEntity>(appExecutors) {

            override fun convert(response: ApiResponse<UserAlbumList.UserAlbumListRes>): AlbumResEntity {
                return AlbumResEntity(response.body, request.uid)
            }

            override fun createCall(): LiveData<ApiResult2<UserAlbumList.UserAlbumListRes>> {
                return service.albumList(request)
            }
        }.asLiveData()
    }

    /**
     * Same mapping as fetchAllAlbums except that addTypes(3) puts 3 into the request's types list.
     * Any change to one mapping should be mirrored in the other.
     */
    suspend fun fetchAlbumList(
        userId: Long,
        size: Int,
        pageIndex: Int,
        intimate: Int
    ): ApiResult2<AlbumResEntity> =
        withContext(Dispatchers.IO) {
            val request = UserAlbumList.UserAlbumListReq.newBuilder()
                .setUid(userId)
                .setPageSize(size)
                .setIntimate(intimate)
                .setPage(pageIndex)
                .addTypes(3)
                .build()
            val apiResponse = safeCall { service.albumListCor(request) }
            return@withContext when (apiResponse) {
                is ApiResponse -> {
                    ApiResponse(
                        AlbumResEntity(
                            apiResponse.body, request.uid
                        ),
                        apiResponse.headers
                    )
                }
                is ApiEmpty -> {
                    ApiEmpty()
                }
                is ApiErrorResponse -> {
                    ApiErrorResponse(apiResponse.errorMessage)
                }
                is ApiFailure -> {
                    ApiFailure(
                        apiResponse.code, AlbumResEntity(
                            apiResponse.body, request.uid
                        ),
                        apiResponse.headers
                    )
                }
            }

        }

    fun getPrincessGradeAndMedia(): LiveData<Resource<PrincessGradeAndMediaEntity>> {
        return object :
            SNBResource<GradeAndMediaGet.GradeAndMediaGetRes, PrincessGradeAndMediaEntity>(appExecutors) {

            override fun createCall(): LiveData<ApiResult2<GradeAndMediaGet.GradeAndMediaGetRes>> {
                // The empty request is built inside createCall, so each call SNBResource makes
                // gets a new one.
                val request = GradeAndMediaGet.GradeAndMediaGetReq.newBuilder().build()
                return service.gradeAndMediaGet(request)
            }

            override fun convert(response: ApiResponse<GradeAndMediaGet.GradeAndMediaGetRes>): PrincessGradeAndMediaEntity {
                return PrincessGradeAndMediaEntity(response.body)
            }
        }.asLiveData()
    }

    /**
     * The request always asks for VIP support with value 1. It is built once, outside the
     * resource, and reused by every createCall.
     */
    fun getProfile(uid: Long): LiveData<Resource<ProfileResEntity>> {
        PPLog.i(TAG, "profileGet,uid:$uid ")
        val request = UserProfileInfo.Req.newBuilder()
            .setRequireVipSupport(1)
            .setUid(uid)
            .build()
        return object : SNBResource<UserProfileInfo.Res, ProfileResEntity>(appExecutors) {

            override fun convert(response: ApiResponse<UserProfileInfo.Res>): ProfileResEntity {
                // The returned uid picks where the profile goes. With currentUid 42, a reply uid
                // of 42 refreshes the session profile and diamond balance. A uid of 7 is saved
                // through ChatCenter. A uid of 0 is stored nowhere, but the entity is still
                // returned.
                if (response.body.profile?.uid == AccountSession.currentUid()) {
                    AccountSession.updateProfile(response.body.profile)
                    AccountSession.updateDiamond(response.body.profile.assetDiamond)
                } else if (response.body.profile?.uid != 0L){
                    ChatCenter.saveUserProfile(response.body.profile)
                }
                return ProfileResEntity(response.body)
            }

            override fun createCall(): LiveData<ApiResult2<UserProfileInfo.Res>> {
                return service.profileGet(request)
            }
        }.asLiveData()
    }

    /**
     * pageIndex has a default but comes before the required pageSize, so a caller that omits
     * pageIndex must pass pageSize by name. Intimate is fixed at 2 here.
     */
    fun getUserAlbums(
        uid: Long,
        pageIndex: Int = 1,
        pageSize: Int
    ): LiveData<Resource<AlbumResEntity>> {
        // A uid of 0 skips the network. The returned LiveData already holds success with null
        // data, so observers must accept null.
        if (uid == 0L) {
            // Setting value on a MutableLiveData must happen on the main thread, so this branch
            // requires getUserAlbums to be called there.
            return MutableLiveData<Resource<AlbumResEntity>>().apply { value = Resource.success(null) }
        }
        val request = UserAlbumList.UserAlbumListReq.newBuilder()
            .setUid(uid)
            .setPageSize(pageSize)
            .setIntimate(2)
            .setPage(pageIndex)
            .build()
        return object :
            SNBResource<UserAlbumList.UserAlbumListRes, AlbumResEntity>(appExecutors) {

            override fun convert(response: ApiResponse<UserAlbumList.UserAlbumListRes>): AlbumResEntity {
                // Tags the entity with the uid argument, which is also the uid in the request.
                return AlbumResEntity(response.body, uid)
            }

            override fun createCall(): LiveData<ApiResult2<UserAlbumList.UserAlbumListRes>> {
                return service.albumList(request)
            }
        }.asLiveData()
    }


    /**
     * Pass-through resource: convert hands back the response body unchanged, so callers get the
     * raw protobuf reply.
     */
    fun buyAlbum(request: UserAlbumBuy.UserAlbumBuyReq): LiveData<Resource<UserAlbumBuy.UserAlbumListRes>> {
        return object :
            SNBResource<UserAlbumBuy.UserAlbumListRes, UserAlbumBuy.UserAlbumListRes>(appExecutors) {


            override fun convert(response: ApiResponse<UserAlbumBuy.UserAlbumListRes>): UserAlbumBuy.UserAlbumListRes {
                return response.body
            }

            override fun createCall(): LiveData<ApiResult2<UserAlbumBuy.UserAlbumListRes>> {
                return service.albumBuy(request)
            }
        }.asLiveData()
    }

    /**
     * 添加银行卡信息
     */
    fun addBankInfo(request: UserBankInfoAdd.UserBankInfoAddReq): LiveData<Resource<UserBankInfoAdd.UserBankInfoAddRes>> {
        // Same pass-through pattern as buyAlbum, with bankInfoAdd as the service call.
        return object :
            SNBResource<UserBankInfoAdd.UserBankInfoAddRes, UserBankInfoAdd.UserBankInfoAddRes>(appExecutors) {


            override fun convert(response: ApiResponse<UserBankInfoAdd.UserBankInfoAddRes>): UserBankInfoAdd.UserBankInfoAddRes {
                return response.body
            }

            override fun createCall(): LiveData<ApiResult2<UserBankInfoAdd.UserBankInfoAddRes>> {
                return service.bankInfoAdd(request)
            }
        }.asLiveData()
    }

    /**
     * 添加资质认证信息
     */
    fun addCertification(request: UserCertificationAdd.UserCertificationAddReq): LiveData<Resource<UserCertificationAdd.UserCertificationAddRes>> {
        // Pass-through resource around certificationAdd; the body is returned as is.
        return object :
            SNBResource<UserCertificationAdd.UserCertificationAddRes, UserCertificationAdd.UserCertificationAddRes>(appExecutors) {


            override fun convert(response: ApiResponse<UserCertificationAdd.UserCertificationAddRes>): UserCertificationAdd.UserCertificationAddRes {
                return response.body
            }

            override fun createCall(): LiveData<ApiResult2<UserCertificationAdd.UserCertificationAddRes>> {
                return service.certificationAdd(request)
            }
        }.asLiveData()
    }

    /**
     * 查询用户标签列表
     */
    fun getUserLabels(request: BaseUserLabelList.BaseUserLabelListReq): LiveData<Resource<BaseUserLabelList.BaseUserLabelListRes>> {
        // Pass-through resource around userLabelList; the caller builds the request.
        return object :
            SNBResource<BaseUserLabelList.BaseUserLabelListRes, BaseUserLabelList.BaseUserLabelListRes>(appExecutors) {

            override fun convert(response: ApiResponse<BaseUserLabelList.BaseUserLabelListRes>): BaseUserLabelList.BaseUserLabelListRes {
                return response.body
            }
            override fun createCall(): LiveData<ApiResult2<BaseUserLabelList.BaseUserLabelListRes>> {
                return service.userLabelList(request)
            }
        }.asLiveData()
    }

    /**
     * Pass-through resource around mediaEdit; the body reaches observers unchanged.
     */
    fun editMedia(request: UserMediaEdit.UserMediaEditReq): LiveData<Resource<UserMediaEdit.UserMediaEditRes>> {
        return object :
            SNBResource<UserMediaEdit.UserMediaEditRes, UserMediaEdit.UserMediaEditRes>(appExecutors) {

            override fun convert(response: ApiResponse<UserMediaEdit.UserMediaEditRes>): UserMediaEdit.UserMediaEditRes {
                return response.body
            }
            override fun createCall(): LiveData<ApiResult2<UserMediaEdit.UserMediaEditRes>> {
                return service.mediaEdit(request)
            }
        }.asLiveData()
    }

    /**
     * Unlike getProfile, this takes the caller's request and returns the raw body. It caches
     * nothing in ChatCenter for other users, so only the signed-in user's reply has side effects.
     */
    fun getUserProfileInfo(request: UserProfileInfo.Req): LiveData<Resource<UserProfileInfo.Res>> {
        return object :
            SNBResource<UserProfileInfo.Res, UserProfileInfo.Res>(appExecutors) {
            override fun convert(response: ApiResponse<UserProfileInfo.Res>): UserProfileInfo.Res {
                // Only when the reply's uid equals the signed-in uid does the session profile,
                // diamond balance and VIP-support info get refreshed.
                if (response.body.profile?.uid == AccountSession.currentUid()) {
                    AccountSession.updateProfile(response.body.profile)
                    AccountSession.updateDiamond(response.body.profile.assetDiamond)
                    if (response.body.profile != null) {
                        // Stores a JSON string holding only uid and useVipSupport. For uid 42 it
                        // is {"uid":42,"useVipSupport":<value>}, so whatever reads it back must
                        // look for those two keys.
                        val json = JSONObject()
                        json.put("uid", response.body.profile.uid)
                        json.put("useVipSupport", response.body.profile.useVipSupport)
                        AccountSession.setVipSupportInfo(json.toString())
                    }
                }
                return response.body
            }
            override fun createCall(): LiveData<ApiResult2<UserProfileInfo.Res>> {
                return service.profileGet(request)
            }
        }.asLiveData()
    }

    /**
     * Pass-through resource around strategyQMsgSubmit; the body is returned unchanged.
     */
    fun submitStrategyQMsg(request: UserStrategyQMsgSubmit.UserStrategyQMsgSubmitReq): LiveData<Resource<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>> {
        return object :
            SNBResource<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes, UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>(appExecutors) {
            override fun convert(response: ApiResponse<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>): UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes {
                return response.body
            }
            override fun createCall(): LiveData<ApiResult2<UserStrategyQMsgSubmit.UserStrategyQMsgSubmitRes>> {
                return service.strategyQMsgSubmit(request)
            }
        }.asLiveData()
    }


}
