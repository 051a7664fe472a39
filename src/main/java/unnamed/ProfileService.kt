/*
 * Exposes one batch-profile endpoint in three forms: LiveData, a suspend call and a Retrofit Call.
 * All three post the same request type to the same path.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.UserBatchProfileGet.UserBatchProfileGetReq
import com.aig.pepper.proto.UserBatchProfileGet.UserBatchProfileGetRes
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Users' brief profiles, several at a time, in the forms [BriefProfileRepository] calls. */
interface ProfileService {
    @POST("user-web/user/batch/profile/get")
    fun getBriefProfiles(@Body req: UserBatchProfileGetReq): LiveData<ApiResult2<UserBatchProfileGetRes>>

    /**
     * The raw Response lets the caller check the HTTP status itself.
     */
    @POST("user-web/user/batch/profile/get")
    suspend fun fetchBriefProfiles(@Body req: UserBatchProfileGetReq): Response<UserBatchProfileGetRes>

    /**
     * The caller runs or enqueues the returned Call.
     */
    @POST("user-web/user/batch/profile/get")
    fun getBaseUserProfileInfoByCall(@Body req: UserBatchProfileGetReq): Call<UserBatchProfileGetRes>
}
