/*
 * Declares the PK info endpoint and a repository that builds its request from a uid.
 */
package unnamed

import com.aig.pepper.proto.LivePkInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PkLiveService {
    @POST("liveroom/pk/info")
    suspend fun getPkInfo(@Body req: LivePkInfo.LivePkInfoReq): Response<LivePkInfo.LivePkInfoRes>
}

/** The PK of a live room's anchor, from the server. */
class PkLiveRepository @Inject constructor(private val service: PkLiveService) {
    /**
     * The call runs on the IO dispatcher, so it may be awaited from the main thread.
     */
    suspend fun getPkInfo(uid: Long): ApiResult<LivePkInfo.LivePkInfoRes> = withContext(Dispatchers.IO) {
        // safeApiCall turns the Response into an ApiResult.
        safeApiCall { service.getPkInfo(LivePkInfo.LivePkInfoReq.newBuilder().setUid(uid).build()) }
    }
}
