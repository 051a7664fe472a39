package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.MultiliveMatch
import com.aig.pepper.proto.MultiliveOut

/**
 * The random match's paths: its settings, joining or leaving the queue, leaving a match call.
 */
interface MatchService {
    @RequestPath("multilive/pepper/multilive/config")
    suspend fun config(@RequestBodyParam req: JalberexSysStrategyConfig.JalberexSysStrategyConfigReq): JalberexSysStrategyConfig.JalberexSysStrategyConfigRes

    @RequestPath("multilive/pepper/multilive/match")
    suspend fun match(@RequestBodyParam req: MultiliveMatch.MultiliveMatchReq): MultiliveMatch.MultiliveMatchRes

    @RequestPath("multilive/pepper/multilive/out")
    suspend fun multiliveOut(@RequestBodyParam req: MultiliveOut.MultiliveOutReq): MultiliveOut.MultiliveOutRes
}
