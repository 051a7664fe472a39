package unnamed

import com.aig.pepper.proto.UploadPresigeUrl
import com.cig.log.PPLog
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a local file through a presigned address: the server hands out the address for the
 * request's upload type and file type, then the file's bytes are PUT there. The callbacks run on
 * the uploader's thread.
 */
object FileUploader {

    private val executor = Executors.newSingleThreadExecutor()

    /** A failed upload; [code] is the server's code, 0 when the server gave none. */
    class UploadException(val code: Int, message: String) : IOException(message)

    /** [onSuccess] gets the file's address and the local path that was uploaded. */
    fun upload(
        request: UploadPresigeUrl.PresigeUrlReq,
        path: String,
        onSuccess: (url: String, path: String) -> Unit,
        onFail: () -> Unit,
    ) {
        executor.execute {
            val url = try {
                uploadNow(request, path)
            } catch (e: IOException) {
                PPLog.e(e.toString())
                onFail()
                return@execute
            }
            onSuccess(url, path)
        }
    }

    /** Uploads on the calling thread and gives the file's address. */
    @Throws(IOException::class)
    fun uploadNow(request: UploadPresigeUrl.PresigeUrlReq, path: String): String {
        val file = File(path)
        if (!file.isFile) throw UploadException(0, "no file at $path")
        val presige = HttpClientHolder.retrofit().create(UploadApi::class.java).presigeUrl(request).execute().body()
            ?: throw UploadException(0, "no presigned address")
        if (presige.code != 0) throw UploadException(presige.code, presige.msg)
        val put = Request.Builder().url(presige.presigeUrl)
            .put(file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        HttpClientHolder.okHttpClient().newCall(put).execute().use { response ->
            if (!response.isSuccessful) throw UploadException(0, "upload answered ${response.code}")
        }
        return presige.url
    }
}
