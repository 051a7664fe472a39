/*
 * Wraps GameSource requests in SNBResource objects so callers get LiveData of
 * Resource<GameResEntity>. Each method follows the same pattern: createCall issues the service
 * request, and convert wraps the response body in a GameResEntity. appExecutors is passed through
 * to SNBResource, which drives the call and the conversion.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import com.common.game.vo.GameResEntity
import com.jalberex.video.chat.api.SNBResource
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GameRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: GameSource,
) {


    fun loadGames(request: OauthGameList.Req): LiveData<Resource<GameResEntity>> {
        return object : SNBResource<OauthGameList.Res, GameResEntity>(appExecutors) {
            /**
             * Only the response body is kept; the rest of ApiResponseBody is dropped.
             */
            override fun convert(response: ApiResponseBody<OauthGameList.Res>): GameResEntity {
                return GameResEntity(response.body)
            }

            override fun createCall(): LiveData<ApiResponse<OauthGameList.Res>> =
                service.loadGames(request)
        }.asLiveData()

    }




    /**
     * This follows the same flow as loadGames. History also maps to GameResEntity, so the result
     * type alone does not show which list was loaded.
     */
    fun loadHistory(request: OauthHistoryList.Req): LiveData<Resource<GameResEntity>> {
        return object : SNBResource<OauthHistoryList.Res, GameResEntity>(appExecutors) {
            override fun convert(response: ApiResponseBody<OauthHistoryList.Res>): GameResEntity {
                return GameResEntity(response.body)
            }

            override fun createCall(): LiveData<ApiResponse<OauthHistoryList.Res>> =
                service.loadHistory(request)
        }.asLiveData()

    }
}
