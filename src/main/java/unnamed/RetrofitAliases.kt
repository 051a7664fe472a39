package unnamed

/**
 * The names some service interfaces give Retrofit's types. The backend takes every call as a
 * POST with a protobuf body, so each request-path annotation is POST and each body one is Body.
 */
typealias sa5 = retrofit2.http.POST
typealias GetRequest = retrofit2.http.POST
typealias ApiPath = retrofit2.http.POST
typealias RequestPath = retrofit2.http.POST
typealias ew = retrofit2.http.Body
typealias Body = retrofit2.http.Body
typealias RequestBodyParam = retrofit2.http.Body
typealias RetrofitCall<T> = retrofit2.Call<T>
typealias RetrofitCallback<T> = retrofit2.Callback<T>
typealias ApiCall<T> = ApiResponse2<T>
