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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account's endpoints (UserRepository2): sign-in, sign-up, profile, SMS, cancellation, binding
 * and the block lists.
 */
interface UserService {
    @POST("user-web/user/login")
    fun userLogin(@Body req: UserLogin.UserLoginReq): LiveData<ApiResponse<UserLogin.UserLoginRes>>

    @POST("user-web/user/logout")
    fun userLogout(@Body req: UserLogout.UserLogoutReq): LiveData<ApiResponse<UserLogout.UserLogoutRes>>

    @POST("user-web/user/logout")
    suspend fun userLogoutSuspend(@Body req: UserLogout.UserLogoutReq): Response<UserLogout.UserLogoutRes>

    @POST("user-web/user/profile/set")
    fun userProfileSet(@Body req: UserProfileSet.UserProfileSetReq): LiveData<ApiResponse<UserProfileSet.UserProfileSetRes>>

    @POST("user-web/user/register")
    fun userRegister(@Body req: UserRegister.UserRegisterReq): LiveData<ApiResponse<UserRegister.UserRegisterRes>>

    @POST("user-web/user/sms/send")
    fun userSendSms(@Body req: UserSendSms.UserSendSmsReq): LiveData<ApiResponse<UserSendSms.UserSendSmsRes>>

    @POST("user-web/user/register/check")
    fun userRegisterCheck(@Body req: UserRegisterCheck.UserRegisterCheckReq): LiveData<ApiResponse<UserRegisterCheck.UserRegisteCheckrRes>>

    @POST("user-web/user/cancellation")
    suspend fun userCancellation(@Body req: UserCancellation.Req): Response<UserCancellation.Res>

    @POST("user-web/user/bind")
    fun userBind(@Body req: UserBind.UserBindReq): LiveData<ApiResponse<UserBind.UserBindRes>>

    @POST("user-web/user/cancellation/cancel")
    suspend fun userCancelCancellation(@Body req: UserCancelCancellation.Req): Response<UserCancelCancellation.Res>

    @POST("user-web/follow/block/list")
    fun followBlockList(@Body req: FollowBlockList.FollowBlockListReq): LiveData<ApiResponse<FollowBlockList.FollowBlockListRes>>

    @POST("user-web/follow/block/uid/list")
    fun blockUidList(@Body req: FollowBlockUidList.BlockUidListReq): LiveData<ApiResponse<FollowBlockUidList.BlockUidListRes>>
}
