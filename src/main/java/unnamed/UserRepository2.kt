/*
 * Sends user account and block-list requests to the injected UserService and returns the results
 * in two styles. The LiveData methods each build a fresh anonymous SNBResource per call. Its
 * createCall override issues the service request, and its processResponse override turns the
 * ApiResponseBody into the result type; the method then returns asLiveData(). The suspend methods
 * instead switch to Dispatchers.IO and wrap the service call in safeApiCall, which yields an
 * ApiResult. The repository keeps no fields beyond its two injected dependencies, so every request
 * is built only from the arguments passed in.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.FollowBlockList
import com.aig.pepper.proto.FollowBlockUidList
import com.aig.pepper.proto.UserBind
import com.aig.pepper.proto.UserCancelCancellation
import com.aig.pepper.proto.UserCancellation
import com.aig.pepper.proto.UserLogin
import com.aig.pepper.proto.UserLogout
import com.aig.pepper.proto.UserProfileSet
import com.aig.pepper.proto.UserRegister
import com.aig.pepper.proto.UserRegisterCheck
import com.aig.pepper.proto.UserSendSms
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.mine.blacklist.vo.BlackListResEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * appExecutors is handed to every SNBResource created here, and userService supplies every network
 * call, whether it returns LiveData or suspends.
 */
class UserRepository2 @Inject constructor(private val appExecutors: AppExecutors, private val userService: UserService) {

    /**
     * Login is the only method whose processResponse has a side effect. It still returns the
     * response object whatever its code, so observers also receive failure codes.
     */
    fun login(request: UserLogin.UserLoginReq): LiveData<Resource<UserLogin.UserLoginRes>> {
        return object : SNBResource<UserLogin.UserLoginRes, UserLogin.UserLoginRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserLogin.UserLoginRes>> {
                return userService.userLogin(request)
            }

            override fun processResponse(response: ApiResponseBody<UserLogin.UserLoginRes>): UserLogin.UserLoginRes {
                val res = response.data
                // code 0 marks a successful login
                if (res.code == 0) {
                    // The handler runs only when code is 0. For example, a response with code 1
                    // skips this line and is returned unchanged.
                    LoginSuccessHandler.onLoginSuccess(res)
                }
                return res
            }
        }.asLiveData()
    }


    /**
     * This is the LiveData form of logout. logoutCoroutine takes the same request type but calls
     * the separate userLogoutSuspend endpoint.
     */
    fun logout(request: UserLogout.UserLogoutReq): LiveData<Resource<UserLogout.UserLogoutRes>> {

        return object : SNBResource<UserLogout.UserLogoutRes, UserLogout.UserLogoutRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserLogout.UserLogoutRes>> {
                return userService.userLogout(request)
            }

            override fun processResponse(response: ApiResponseBody<UserLogout.UserLogoutRes>): UserLogout.UserLogoutRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * The return type is inferred from safeApiCall. withContext moves the call onto the IO
     * dispatcher, so callers may start it from the main thread.
     */
    suspend fun logoutCoroutine(req: UserLogout.UserLogoutReq) = withContext(Dispatchers.IO) {
        safeApiCall { userService.userLogoutSuspend(req) }
    }


    /**
     * The response body reaches observers unchanged, with no mapping or side effect.
     */
    fun setProfile(request: UserProfileSet.UserProfileSetReq): LiveData<Resource<UserProfileSet.UserProfileSetRes>> {

        return object : SNBResource<UserProfileSet.UserProfileSetRes, UserProfileSet.UserProfileSetRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserProfileSet.UserProfileSetRes>> {
                return userService.userProfileSet(request)
            }

            override fun processResponse(response: ApiResponseBody<UserProfileSet.UserProfileSetRes>): UserProfileSet.UserProfileSetRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * Registration follows the plain pass-through pattern: the request goes to userRegister and
     * response.data is returned as-is.
     */
    fun register(request: UserRegister.UserRegisterReq): LiveData<Resource<UserRegister.UserRegisterRes>> {

        return object : SNBResource<UserRegister.UserRegisterRes, UserRegister.UserRegisterRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserRegister.UserRegisterRes>> {
                return userService.userRegister(request)
            }

            override fun processResponse(response: ApiResponseBody<UserRegister.UserRegisterRes>): UserRegister.UserRegisterRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * The SMS request is forwarded to userSendSms, and its response data is passed straight
     * through.
     */
    fun sendSms(request: UserSendSms.UserSendSmsReq): LiveData<Resource<UserSendSms.UserSendSmsRes>> {

        return object : SNBResource<UserSendSms.UserSendSmsRes, UserSendSms.UserSendSmsRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserSendSms.UserSendSmsRes>> {
                return userService.userSendSms(request)
            }

            override fun processResponse(response: ApiResponseBody<UserSendSms.UserSendSmsRes>): UserSendSms.UserSendSmsRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * This uses the same pass-through pattern, with identical network and result types.
     */
    fun checkRegister(request: UserRegisterCheck.UserRegisterCheckReq): LiveData<Resource<UserRegisterCheck.UserRegisteCheckrRes>> {

        return object : SNBResource<UserRegisterCheck.UserRegisteCheckrRes, UserRegisterCheck.UserRegisteCheckrRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserRegisterCheck.UserRegisteCheckrRes>> {
                return userService.userRegisterCheck(request)
            }

            override fun processResponse(response: ApiResponseBody<UserRegisterCheck.UserRegisteCheckrRes>): UserRegisterCheck.UserRegisteCheckrRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * Unlike logoutCoroutine, this declares its ApiResult type explicitly. It runs on
     * Dispatchers.IO, and safeApiCall wraps the service call.
     */
    suspend fun unregister(req: UserCancellation.Req): ApiResult<UserCancellation.Res> = withContext(Dispatchers.IO) {
        safeApiCall { userService.userCancellation(req) }
    }


    /**
     * The bind request is forwarded to userBind, and the response body is returned unmodified.
     */
    fun bindUser(request: UserBind.UserBindReq): LiveData<Resource<UserBind.UserBindRes>> {
        return object : SNBResource<UserBind.UserBindRes, UserBind.UserBindRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<UserBind.UserBindRes>> {
                return userService.userBind(request)
            }

            override fun processResponse(response: ApiResponseBody<UserBind.UserBindRes>): UserBind.UserBindRes {
                return response.data
            }
        }.asLiveData()
    }

    /**
     * This follows the same IO-dispatcher and safeApiCall pattern as unregister, using the
     * UserCancelCancellation request and response types.
     */
    suspend fun cancelCancellation(req: UserCancelCancellation.Req): ApiResult<UserCancelCancellation.Res> = withContext(Dispatchers.IO) {
        safeApiCall { userService.userCancelCancellation(req) }
    }


    /**
     * This is the only SNBResource here whose network type and result type differ: the proto
     * FollowBlockListRes is converted into a BlackListResEntity.
     */
    fun fetchBlockList(req: FollowBlockList.FollowBlockListReq): LiveData<Resource<BlackListResEntity>> {
        return object : SNBResource<FollowBlockList.FollowBlockListRes, BlackListResEntity>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<FollowBlockList.FollowBlockListRes>> {
                return userService.followBlockList(req)
            }

            override fun processResponse(response: ApiResponseBody<FollowBlockList.FollowBlockListRes>): BlackListResEntity {
                // A new BlackListResEntity is built from response.data every time a response is
                // processed.
                return BlackListResEntity(response.data)
            }
        }.asLiveData()
    }

    /**
     * This returns the block-uid list response exactly as the service delivers it, with no
     * conversion.
     */
    fun fetchBlockUidList(request: FollowBlockUidList.BlockUidListReq): LiveData<Resource<FollowBlockUidList.BlockUidListRes>> {
        return object : SNBResource<FollowBlockUidList.BlockUidListRes, FollowBlockUidList.BlockUidListRes>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<FollowBlockUidList.BlockUidListRes>> {
                return userService.blockUidList(request)
            }

            override fun processResponse(response: ApiResponseBody<FollowBlockUidList.BlockUidListRes>): FollowBlockUidList.BlockUidListRes {
                return response.data
            }
        }.asLiveData()
    }
}
