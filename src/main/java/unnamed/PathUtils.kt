package unnamed

/**
 * What a file path names, judged by its extension.
 */
object PathUtils {

    /** An image, a video or an audio file. */
    fun isMediaFile(path: String): Boolean = MediaStoreTypes.fromPath(path) != MediaStoreTypes.FILE
}
