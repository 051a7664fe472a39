package unnamed

import retrofit2.Response

/**
 * The outcome of a suspend call as [safeApiCall] sorts it: the body of a successful answer with
 * code 0, or a failure with the server's (or HTTP) code, its message and the body if one came.
 */
sealed class ApiResult<T> {

    inline fun onSuccess(block: (T) -> Unit): ApiResult<T> {
        if (this is ApiSuccess) block(data)
        return this
    }

    inline fun onFailure(block: (code: Int, msg: String, data: T?) -> Unit): ApiResult<T> {
        if (this is ApiFail) block(code, msg, data)
        return this
    }
}

data class ApiSuccess<T>(val data: T) : ApiResult<T>()

data class ApiFail<T>(val code: Int, val msg: String, val data: T?) : ApiResult<T>()

typealias ApiSuccessResponse<T> = ApiSuccess<T>

/** A failed request (no answer, or an HTTP error) carries this code. */
const val API_ERROR_CODE = -1

suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> =
    when (val result = safeCall(call)) {
        is ApiResponse -> ApiSuccess(result.body)
        is ApiEmpty -> ApiFail(API_ERROR_CODE, "empty body", null)
        is ApiFailure -> ApiFail(result.code, messageOf(result.body), result.body)
        is ApiErrorResponse -> ApiFail(API_ERROR_CODE, result.errorMessage, null)
    }

/** The msg field of a protobuf answer, or "" when it has none. */
private fun messageOf(body: Any?): String =
    try {
        body?.javaClass?.getMethod("getMsg")?.invoke(body)?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }
