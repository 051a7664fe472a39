package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig
import com.aig.pepper.proto.MultiliveMatch
import com.cig.log.PPLog
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The random match's queue on the server: the match's settings, joining and leaving the queue.
 * A failed request is logged and answers null.
 */
class MatchRepo @Inject constructor(retrofit: Retrofit) {
    private val service = retrofit.create(MatchService::class.java)

    suspend fun loadConfig(): JalberexSysStrategyConfig.JalberexSysStrategyConfigRes? = requestOrNull {
        service.config(JalberexSysStrategyConfig.JalberexSysStrategyConfigReq.getDefaultInstance())
    }

    suspend fun startMatch(uid: Long): MultiliveMatch.MultiliveMatchRes? = requestOrNull {
        service.match(MultiliveMatch.MultiliveMatchReq.newBuilder().setUid(uid).setAction(1).build())
    }

    suspend fun cancelMatch(uid: Long): MultiliveMatch.MultiliveMatchRes? = requestOrNull {
        service.match(MultiliveMatch.MultiliveMatchReq.newBuilder().setUid(uid).setAction(0).build())
    }
}

/** The result of [block], or null (logged) when its request failed. */
internal suspend fun <T> requestOrNull(block: suspend () -> T): T? = try {
    block()
} catch (e: Exception) {
    PPLog.e("match_tag", "request failed: $e")
    null
}
