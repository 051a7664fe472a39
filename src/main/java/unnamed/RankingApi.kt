/*
 * Retrofit endpoints for ranking lists: hero, charm, wealth, and live-room gift sending and
 * receiving. Each method posts a protobuf request body and returns LiveData wrapping an
 * ApiResponse whose body may be null.
 */
package unnamed

import androidx.lifecycle.LiveData

import com.aig.pepper.proto.RankingCharmList
import com.aig.pepper.proto.RankingHeroList
import com.aig.pepper.proto.RankingLiveGiftReceiveList
import com.aig.pepper.proto.RankingLiveGiftSendList
import com.aig.pepper.proto.RankingWealthList
import retrofit2.http.POST

/*
  排行榜
*/
interface RankingApi {
  /**
   * Hero ranking; the path is relative to the Retrofit base URL, like the others here.
   */
  @POST("rank-web/ranking/hero")
  fun getHeroRanking(@Body request: RankingHeroList.Req): LiveData<ApiResponse<RankingHeroList.Resp?>?>

  // 魅力值排行
  @POST("rank-web/ranking/charm")
  fun getCharmRanking(@Body request: RankingCharmList.Req): LiveData<ApiResponse<RankingCharmList.Resp?>?>

  // 财富排行
  @POST("ranking/wealth")
  fun getWealthRanking(@Body request: RankingWealthList.Req): LiveData<ApiResponse<RankingWealthList.Resp?>?>

  // 直播间-送礼排行
  @POST("rank-web/ranking/live/gift/send")
  fun getLiveGiftSendRanking(@Body request: RankingLiveGiftSendList.Req): LiveData<ApiResponse<RankingLiveGiftSendList.Res?>?>

  // 直播间-受礼排行
  @POST("rank-web/ranking/live/gift/receive")
  fun getLiveGiftReceiveRanking(@Body request: RankingLiveGiftReceiveList.Req): LiveData<ApiResponse<RankingLiveGiftReceiveList.Res?>?>
}
