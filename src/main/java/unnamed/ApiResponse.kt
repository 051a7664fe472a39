package unnamed

/**
 * A successful response whose body carries code 0 (or no code). [data] is the same body, as some
 * callers read it.
 */
data class ApiResponse<T>(
    val body: T,
    val headers: String?,
) : ApiResult2<T>() {
    val data: T get() = body
}

/**
 * HTTP success without a body (or 204).
 */
class ApiEmpty<T> : ApiResult2<T>()

/**
 * The server answered with a nonzero code; the body is kept for its code and message.
 */
data class ApiFailure<T>(
    val code: Int,
    val body: T,
    val headers: String?,
) : ApiResult2<T>()

/**
 * The name some resources give [ApiResponse] in their overrides.
 */
typealias ApiResponseBody<T> = ApiResponse<T>
