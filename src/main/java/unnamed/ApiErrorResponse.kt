/*
 * Failure result carrying only an error message, as an ApiResult2 subtype.
 */
package unnamed

data class ApiErrorResponse<T>(
    val errorMessage: String,
) : ApiResult2<T>()
