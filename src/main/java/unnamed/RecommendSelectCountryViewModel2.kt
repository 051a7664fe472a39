package unnamed

import com.aig.pepper.proto.RealLiveList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The live list endpoint of the discover page, under the name DiscoverRepo gives its service. */
interface RecommendSelectCountryViewModel2 {
    @POST("feed-rest/live/list")
    suspend fun fetchRealLiveList(@Body req: RealLiveList.RealLiveListReq): Response<RealLiveList.RealLiveListRes>
}
