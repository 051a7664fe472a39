package unnamed

/**
 * A recorded media file and its cover to upload, for [UploadTaskManager]: [source] names what it
 * is for in the logs, [duration] is in milliseconds, and a failing upload is tried [tries] times
 * before [onFail] gets the server's code (0 when the server gave none).
 */
class UploadTask(
    val path: String,
    val source: String,
    val duration: Long,
    val coverPath: String,
    val mediaType: MediaType,
    val onSuccess: () -> Unit,
    val onFail: (code: Int) -> Unit,
    val tries: Int,
) {
    /** The file type and upload type the presigned address is asked for. */
    enum class MediaType(val fileType: String, val uploadType: Int) {
        VIDEO("mp4", 14)
    }
}
