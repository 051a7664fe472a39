package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.Request

/** Makes the requests of file downloads, which a [DownloadQueue] runs with the app's HTTP client. */
class Downloader private constructor() {
    fun create(url: String): DownloadRequest = DownloadRequest(url)

    companion object {
        private val impl = Downloader()

        fun getImpl(): Downloader = impl
    }
}

/** A file to fetch from [url] into the path [setSavePath] gave. */
class DownloadRequest(val url: String) {
    var file: File? = null
        private set
    private var tag: Any? = null

    fun setSavePath(path: String): DownloadRequest = apply { file = File(path) }

    fun setTag(tag: Any): DownloadRequest = apply { this.tag = tag }
}

/** Told of each download of a [DownloadQueue] as it ends. */
abstract class DownloadListener {
    open fun onCompleted(request: DownloadRequest?) {}

    open fun onError(request: DownloadRequest?, e: Throwable?) {}
}

/**
 * Runs its downloads, at most [setMaxParallel] at a time, with the app's HTTP client: each file is
 * written whole to its path (missing folders made) and then the listener is told.
 */
class DownloadQueue(private val listener: DownloadListener) {
    private val tasks = mutableListOf<DownloadRequest>()
    private var maxParallel = 1

    fun reset() {
        tasks.clear()
    }

    fun setMaxParallel(count: Int) {
        maxParallel = count
    }

    fun addTasks(requests: List<DownloadRequest>) {
        tasks.addAll(requests)
    }

    fun start() {
        val executor = Executors.newFixedThreadPool(maxParallel)
        tasks.toList().forEach { request -> executor.execute { download(request) } }
        executor.shutdown()
    }

    private fun download(request: DownloadRequest) {
        try {
            val file = request.file ?: throw IOException("no save path")
            HttpClientHolder.okHttpClient().newCall(Request.Builder().url(request.url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                file.parentFile?.mkdirs()
                val part = File(file.path + ".part")
                part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                if (!part.renameTo(file)) throw IOException("cannot write $file")
            }
            listener.onCompleted(request)
        } catch (e: Exception) {
            listener.onError(request, e)
        }
    }
}
