/*
 * Fetches login and periodic strategy data through StrategyApi and exposes each result as LiveData
 * of Resource. Each call builds an SNBResource whose createCall issues the request and whose
 * processResponse wraps the response data into a StrategyReqRes.
 */
package unnamed

import androidx.lifecycle.LiveData

import com.aig.pepper.proto.LoginStrategyQuery
import com.aig.pepper.proto.StrategyResOuterClass.StrategyRes
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.strategy.vo.StrategyReqRes

import javax.inject.Inject

/**
 * Both dependencies are supplied by the injector; appExecutors is handed to each SNBResource.
 */
class StrategyRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: StrategyApi
) {
    fun fetchLoginStrategy(req: LoginStrategyQuery.LoginStrategyReq): LiveData<Resource<StrategyReqRes>> {
        return object : SNBResource<StrategyRes, StrategyReqRes>(appExecutors) {
            override fun processResponse(response: ApiResponseBody<StrategyRes>): StrategyReqRes {
                return StrategyReqRes(response.data)
            }

            override fun createCall(): LiveData<ApiResponse<StrategyRes>> {
                return service.getLoginStrategy(req);
            }
        }.asLiveData()
    }

    /**
     * Same flow as fetchLoginStrategy, but calls the period strategy endpoint with the same
     * request type.
     */
    fun getPeriodStrategy(req: LoginStrategyQuery.LoginStrategyReq): LiveData<Resource<StrategyReqRes>> {
        return object : SNBResource<StrategyRes, StrategyReqRes>(appExecutors) {
            override fun processResponse(response: ApiResponseBody<StrategyRes>): StrategyReqRes {
                return StrategyReqRes(response.data)
            }

            override fun createCall(): LiveData<ApiResponse<StrategyRes>> {
                return service.getPeriodStrategy(req);
            }
        }.asLiveData()
    }
}
