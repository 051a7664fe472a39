package unnamed

/**
 * Runs a suspend Retrofit call and sorts its response, or the exception it throws, into an
 * [ApiResult2].
 */
suspend fun <T> safeCall(call: suspend () -> ApiResponse2<T>): ApiResult2<T> =
    try {
        ApiResult2.create(call())
    } catch (e: Exception) {
        ApiResult2.create(e)
    }

