/*
 * Wraps the follow endpoints of FollowService in two calling styles. The LiveData methods build an
 * anonymous SNBResource: createCall supplies the service call, convert maps the ApiResponse to the
 * emitted value, and load() returns the LiveData. The suspend methods build their request from a
 * uid alone and move to Dispatchers.IO. Inside that context they run the service call through
 * safeApiCall, or through safeCall for followCancel. checkFollowByCall is the one blocking
 * variant.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.FollowAdd
import com.aig.pepper.proto.FollowBlockAdd
import com.aig.pepper.proto.FollowCancel
import com.aig.pepper.proto.FollowFansList
import com.aig.pepper.proto.FollowList
import com.aig.pepper.proto.FollowType
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.mine.follow.vo.FollowResEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Both dependencies are injected; appExecutors is handed to every SNBResource created below, and
 * service is the only source of network calls.
 */
class  FollowRepository  @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: FollowService
) {

    fun checkFollow(request: FollowType.FollowTypeReq): LiveData<Resource<FollowType.FollowTypeRes>> {
        // The first type argument is the raw response type and the second is what the LiveData
        // emits; they match here, so convert just returns response.body unchanged.
        return object : SNBResource<FollowType.FollowTypeRes, FollowType.FollowTypeRes>(appExecutors) {
            override fun convert(response: ApiResponse<FollowType.FollowTypeRes>): FollowType.FollowTypeRes = response.body

            override fun createCall() = service.checkFollow(request)
        }.load()
    }

    /**
     * Only the uid is set on the request, so no other FollowTypeReq field reaches the server.
     * withContext(Dispatchers.IO) lets callers on the main dispatcher await this without blocking
     * it.
     */
    suspend fun checkFollowByCon(uid: Long): ApiResult<FollowType.FollowTypeRes> =
        withContext(Dispatchers.IO) {
            val request = FollowType.FollowTypeReq.newBuilder().setFuid(uid).build()
            safeApiCall {
                service.checkFollowSuspend(request)
            }
        }

    //same as above but executes synchronously on the calling thread
    fun checkFollowByCall(request: FollowType.FollowTypeReq) = service.checkFollowByCall(request).execute()

    fun followAdd(request: FollowAdd.FollowAddReq): LiveData<Resource<FollowAdd.FollowAddRes>> {
        return object : SNBResource<FollowAdd.FollowAddRes, FollowAdd.FollowAddRes>(appExecutors) {
            override fun convert(response: ApiResponse<FollowAdd.FollowAddRes>): FollowAdd.FollowAddRes = response.body

            override fun createCall() = service.followAdd(request)
        }.load()
    }

    /**
     * Same name as the LiveData followAdd above; overload resolution picks this one when a Long
     * uid is passed instead of a FollowAddReq.
     */
    suspend fun followAdd(uid: Long): ApiResult<FollowAdd.FollowAddRes> =
        withContext(Dispatchers.IO) {
            val request = FollowAdd.FollowAddReq.newBuilder().setFuid(uid).build()
            safeApiCall {
                service.followAddSuspend(request)
            }
        }

    fun followCancel(request: FollowCancel.FollowCancelReq): LiveData<Resource<FollowCancel.FollowCancelRes>> {
        return object : SNBResource<FollowCancel.FollowCancelRes, FollowCancel.FollowCancelRes>(appExecutors) {
            override fun convert(response: ApiResponse<FollowCancel.FollowCancelRes>): FollowCancel.FollowCancelRes = response.body

            override fun createCall() = service.followCancel(request)
        }.load()
    }

    /**
     * Unlike the other suspend methods, this wraps the call in safeCall and returns ApiResult2, so
     * callers must handle a different result type here.
     */
    suspend fun followCancel(uid: Long): ApiResult2<FollowCancel.FollowCancelRes> =
        withContext(Dispatchers.IO) {
            val request = FollowCancel.FollowCancelReq.newBuilder().setFuid(uid).build()
            safeCall {
                service.followCancelSuspend(request)
            }
        }

    fun followList(request: FollowList.FollowListReq): LiveData<Resource<FollowResEntity>> {
        return object : SNBResource<FollowList.FollowListRes, FollowResEntity>(appExecutors) {
            /**
             * convert wraps the list response in FollowResEntity, so observers receive that entity
             * rather than the proto response.
             */
            override fun convert(response: ApiResponse<FollowList.FollowListRes>): FollowResEntity = FollowResEntity(response.body)

            override fun createCall() = service.followList(request)
        }.load()
    }


    fun fansList(request: FollowFansList.FansListReq): LiveData<Resource<FollowResEntity>> {
        return object : SNBResource<FollowFansList.FansListRes, FollowResEntity>(appExecutors) {
            /**
             * Fans results are wrapped in the same FollowResEntity type as followList, so one
             * observer type can handle both lists.
             */
            override fun convert(response: ApiResponse<FollowFansList.FansListRes>): FollowResEntity = FollowResEntity(response.body)

            override fun createCall() = service.fansList(request)
        }.load()
    }



    /**
     * Blocking has only this suspend form; there is no LiveData variant of it.
     */
    suspend fun blockAdd(uid: Long): ApiResult<FollowBlockAdd.FollowBlockAddRes> =
        withContext(Dispatchers.IO) {
            val request = FollowBlockAdd.FollowBlockAddReq.newBuilder().setFuid(uid).build()
            safeApiCall {
                service.blockAdd(request)
            }
        }

}
