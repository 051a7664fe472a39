package unnamed

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Runs a suspend Retrofit call and sorts its response, or the exception it throws, into an
 * [ApiResult2].
 */
suspend fun <T> safeCall(call: suspend () -> Response<T>): ApiResult2<T> =
    try {
        ApiResult2.create(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult2.create(e)
    }

