package unnamed

/**
 * The raw Retrofit response that [ApiResult2.create] sorts into a result.
 */
typealias ApiResponse2<T> = retrofit2.Response<T>
