package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.LoginStrategyQuery
import com.aig.pepper.proto.StrategyResOuterClass

interface StrategyApi {

    /**
     * Both calls send the same request type to different paths and return LiveData.
     */
    @sa5("/strategy-web/strategy/getPeriodStrategy")
    fun getPeriodStrategy(@ew req: LoginStrategyQuery.LoginStrategyReq): LiveData<ApiResponse<StrategyResOuterClass.StrategyRes>>


    @sa5("/strategy-web/strategy/getLoginStrategy")
    fun getLoginStrategy(@ew req: LoginStrategyQuery.LoginStrategyReq): LiveData<ApiResponse<StrategyResOuterClass.StrategyRes>>
}
