package unnamed

import com.aig.pepper.feed.rest.dto.Recommend
import com.aig.pepper.proto.RealLiveInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The feed endpoints of the discover page: recommended users, a live host's room. */
interface FeedApi {
    @POST("feed-rest/feed/recommend")
    suspend fun fetchRecommend(@Body req: Recommend.RecommendReq): Response<Recommend.RecommendRes>

    @POST("feed-rest/live/info")
    suspend fun fetchLiveInfo(@Body req: RealLiveInfo.RealLiveInfoReq): Response<RealLiveInfo.RealLiveInfoRes>
}
