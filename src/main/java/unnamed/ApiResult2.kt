/*
 * Turns a Retrofit response or a thrown error into one of four results: empty, success, a failure
 * holding a nonzero code read from the body, or an error message. The create overloads build
 * these, and transform maps the body of a success or failure while keeping its code and link
 * header.
 */
package unnamed

import java.net.UnknownHostException
import retrofit2.Response

/**
 * 基础ApiResult
 */
sealed class ApiResult2<T> {

    /** The same outcome with its body (a failure's too) mapped by [mapper]. */
    fun <R> transform(mapper: (T) -> R): ApiResult2<R> = when (this) {
        is ApiResponse -> ApiResponse(mapper(body), headers)
        is ApiFailure -> ApiFailure(code, mapper(body), headers)
        is ApiEmpty -> ApiEmpty()
        is ApiErrorResponse -> ApiErrorResponse(errorMessage)
    }

    companion object {

        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            if (error is UnknownHostException) {
                // Only an unknown host error also resets AppConfig.channelName before the message
                // is wrapped.
                AppConfig.channelName = ChannelProvider.getChannelName()
            }
            return ApiErrorResponse(error.message ?: "unknown error")
        }

        fun <T> create(response: Response<T>): ApiResult2<T> {
            if (response.isSuccessful()) {
                val body = response.body()
                return if (body == null || response.code() == 204) {
                    ApiEmpty()
                } else {
                    var status: Int? = null
                    try {
                        // Reads a public getCode method by reflection; a body without one throws
                        // into the catch and stays a success.
                        val code = body!!::class.java.getMethod("getCode").invoke(body)
                        if (code != null) {
                            status = code.toString().toIntOrNull()
                        }
                    } catch (e: Exception) {
                        // 无 getCode 时按普通响应处理
                    }
                    val linkHeader = response.headers()["link"]
                    // Example: a code of 0, null or non-numeric gives ApiResponse, while a code of
                    // 3 gives ApiFailure(3, body, link).
                    if (status == null || status == 0) {
                        ApiResponse(body, linkHeader)
                    } else {
                        ApiFailure(status, body, linkHeader)
                    }
                }
            } else {
                val msg = response.errorBody()?.string()
                val errorMsg = if (msg.isNullOrEmpty()) response.message() else msg
                return ApiErrorResponse(errorMsg ?: "unknown error")
            }
        }

    }

}
