package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/** A request to [path] of the API host, naming the app's channel. */
object RequestBuilderExt {
    fun withPath(channel: String, path: String, builder: Request.Builder): Request.Builder =
        builder.url(ApiHosts.baseUrl() + path).header("channel", channel)
}

/** A POST of [body] with the request [builder] made, on [client]. */
object CallExt {
    fun call(builder: Request.Builder, body: RequestBody, client: OkHttpClient): Call = client.newCall(builder.post(body).build())
}
