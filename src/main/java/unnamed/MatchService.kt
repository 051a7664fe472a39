package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.MultiliveMatch
import com.aig.pepper.proto.MultiliveOut
import retrofit2.http.POST

/**
 * The random match's paths: its settings, joining or leaving the queue, leaving a match call.
 */
interface MatchService {
    @POST("multilive/pepper/multilive/config")
    suspend fun config(@Body req: JalberexSysStrategyConfig.JalberexSysStrategyConfigReq): JalberexSysStrategyConfig.JalberexSysStrategyConfigRes

    @POST("multilive/pepper/multilive/match")
    suspend fun match(@Body req: MultiliveMatch.MultiliveMatchReq): MultiliveMatch.MultiliveMatchRes

    @POST("multilive/pepper/multilive/out")
    suspend fun multiliveOut(@Body req: MultiliveOut.MultiliveOutReq): MultiliveOut.MultiliveOutRes
}
