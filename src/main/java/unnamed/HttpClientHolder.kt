package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's one OkHttp client, and the Retrofit instance on it: protobuf bodies, LiveData calls,
 * against [ApiHosts.baseUrl] as it is on first use.
 */
object HttpClientHolder {
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(AppConfig.requestTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(AppConfig.requestTimeout.toLong(), TimeUnit.SECONDS)
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ApiHosts.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(ProtoConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    @JvmStatic
    fun okHttpClient(): OkHttpClient = okHttpClient

    @JvmStatic
    fun retrofit(): Retrofit = retrofit
}
