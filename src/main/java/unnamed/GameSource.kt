package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.OauthGameList
import com.aig.pepper.proto.OauthHistoryList
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service of GameRepository: the game centre's modules and the games the user played.
 */
interface GameSource {
    @POST("pepper-oauth-rest/oauth/game/list")
    fun loadGames(@Body request: OauthGameList.Req): LiveData<ApiResponse<OauthGameList.Res>>

    @POST("pepper-oauth-rest/oauth/history/list")
    fun loadHistory(@Body request: OauthHistoryList.Req): LiveData<ApiResponse<OauthHistoryList.Res>>
}
