/*
 * Retrofit service with two POST endpoints that both send a LoginStrategyReq body and expose the
 * StrategyRes reply as LiveData wrapped in ApiResponse.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.LoginStrategyQuery
import com.aig.pepper.proto.StrategyResOuterClass
import retrofit2.http.POST

interface StrategyApi {

    @POST("/strategy-web/strategy/getPeriodStrategy")
    fun getPeriodStrategy(@Body req: LoginStrategyQuery.LoginStrategyReq): LiveData<ApiResponse<StrategyResOuterClass.StrategyRes>>


    @POST("/strategy-web/strategy/getLoginStrategy")
    fun getLoginStrategy(@Body req: LoginStrategyQuery.LoginStrategyReq): LiveData<ApiResponse<StrategyResOuterClass.StrategyRes>>
}
