package unnamed

import com.aig.pepper.proto.UploadPresigeUrl
import com.aig.pepper.proto.UserMediaEdit
import com.cig.log.PPLog
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Runs the upload tasks one after another on its own thread: the cover, then the media file, each
 * through a presigned address, then the media edit that makes them the user's intro video and its
 * cover. The task's callbacks run on that thread.
 */
object UploadTaskManager {

    private const val UPLOAD_TYPE_COVER = 17

    private val executor = Executors.newSingleThreadExecutor()

    fun addTask(task: UploadTask) {
        executor.execute { run(task) }
    }

    private fun run(task: UploadTask) {
        var code = 0
        repeat(task.tries.coerceAtLeast(1)) {
            try {
                upload(task)
                task.onSuccess()
                return
            } catch (e: IOException) {
                PPLog.e("upload ${task.source}: $e")
                code = (e as? FileUploader.UploadException)?.code ?: 0
            }
        }
        task.onFail(code)
    }

    @Throws(IOException::class)
    private fun upload(task: UploadTask) {
        val uid = UserConfigs.getUid()
        val cover = UploadPresigeUrl.PresigeUrlReq.newBuilder()
            .setUid(uid)
            .setFileType(task.coverPath.substringAfterLast('.', "jpg"))
            .setUploadType(UPLOAD_TYPE_COVER)
            .build()
        val coverUrl = FileUploader.uploadNow(cover, task.coverPath)
        val media = UploadPresigeUrl.PresigeUrlReq.newBuilder()
            .setUid(uid)
            .setFileType(task.mediaType.fileType)
            .setUploadType(task.mediaType.uploadType)
            .build()
        val url = FileUploader.uploadNow(media, task.path)
        val edit = UserMediaEdit.UserMediaEditReq.newBuilder().setUrl(url).setCoverUrl(coverUrl).build()
        val res = HttpClientHolder.retrofit().create(UploadApi::class.java).mediaEdit(edit).execute().body()
            ?: throw FileUploader.UploadException(0, "no answer to the media edit")
        if (res.code != 0) throw FileUploader.UploadException(res.code, res.msg)
    }
}
