/*
 * Wraps the endpoint for leaving a match call in one suspend call whose response may be null.
 */
package unnamed

import com.aig.pepper.proto.MultiliveOut
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The match call on the server: leaving it.
 */
class PhoneCallRepo @Inject constructor(retrofit: Retrofit) {
    /**
     * The service proxy is made once per repository.
     */
    private val service = retrofit.create(MatchService::class.java)

    /**
     * Null when requestOrNull yields no response.
     */
    suspend fun multiliveOut(request: MultiliveOut.MultiliveOutReq): MultiliveOut.MultiliveOutRes? = requestOrNull {
        service.multiliveOut(request)
    }
}
