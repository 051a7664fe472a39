package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Posts protobuf bytes to a path of the API host on the app's HTTP client; [post]'s callbacks get
 * the response, or the failure, on the client's thread.
 */
object DiamondDialogFragmentSubcomponentBuilder {
    fun post(path: String, body: ByteArray, onResponse: (Response) -> Unit, onError: (Exception) -> Unit) {
        val request = RequestBuilderExt.withPath(AppConfig.channelName, path, Request.Builder())
        CallExt.call(request, body.toRequestBody("application/x-protobuf".toMediaTypeOrNull()), HttpClientHolder.okHttpClient())
            .enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) = response.use(onResponse)

                override fun onFailure(call: Call, e: IOException) = onError(e)
            })
    }
}
