/*
 * Each endpoint is a POST whose path Retrofit resolves against the base URL of the instance that
 * creates the service, and each body is a protobuf message. The follow-state, follow and cancel
 * paths are declared more than once, once per call style, so a change of path must be made in
 * every copy.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.FollowAdd
import com.aig.pepper.proto.FollowBlockAdd
import com.aig.pepper.proto.FollowCancel
import com.aig.pepper.proto.FollowFansList
import com.aig.pepper.proto.FollowList
import com.aig.pepper.proto.FollowType
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The follow endpoints (FollowRepository): follow state, follow and cancel, the lists, block. */
interface FollowService {
    /**
     * The follow-state request in three styles: this LiveData one for observers, a suspend one for
     * coroutines and a Call one.
     */
    @POST("user-web/follow/type")
    fun checkFollow(@Body req: FollowType.FollowTypeReq): LiveData<ApiResult2<FollowType.FollowTypeRes>>

    /**
     * A suspend call that returns Response does not throw on an error code; the caller reads
     * isSuccessful, while network failures throw.
     */
    @POST("user-web/follow/type")
    suspend fun checkFollowSuspend(@Body req: FollowType.FollowTypeReq): Response<FollowType.FollowTypeRes>

    /**
     * A Call sends nothing until execute or enqueue, and each Call runs only once.
     */
    @POST("user-web/follow/type")
    fun checkFollowByCall(@Body req: FollowType.FollowTypeReq): Call<FollowType.FollowTypeRes>

    @POST("user-web/follow/add")
    fun followAdd(@Body req: FollowAdd.FollowAddReq): LiveData<ApiResult2<FollowAdd.FollowAddRes>>

    @POST("user-web/follow/add")
    suspend fun followAddSuspend(@Body req: FollowAdd.FollowAddReq): Response<FollowAdd.FollowAddRes>

    @POST("user-web/follow/cancel")
    fun followCancel(@Body req: FollowCancel.FollowCancelReq): LiveData<ApiResult2<FollowCancel.FollowCancelRes>>

    @POST("user-web/follow/cancel")
    suspend fun followCancelSuspend(@Body req: FollowCancel.FollowCancelReq): Response<FollowCancel.FollowCancelRes>

    @POST("user-web/follow/list")
    fun followList(@Body req: FollowList.FollowListReq): LiveData<ApiResult2<FollowList.FollowListRes>>

    @POST("user-web/follow/fans/list")
    fun fansList(@Body req: FollowFansList.FansListReq): LiveData<ApiResult2<FollowFansList.FansListRes>>

    /**
     * Block has only the suspend form.
     */
    @POST("user-web/follow/block/add")
    suspend fun blockAdd(@Body req: FollowBlockAdd.FollowBlockAddReq): Response<FollowBlockAdd.FollowBlockAddRes>
}
