package unnamed

import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * The MediaStore collection a local file belongs in, by its extension: images, videos, audio, or
 * the files collection for anything else.
 */
enum class MediaStoreTypes(val contentUri: Uri) {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
    AUDIO(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI),
    FILE(MediaStore.Files.getContentUri("external"));

    val idColumn: String get() = MediaStore.MediaColumns._ID

    val pathColumn: String get() = MediaStore.MediaColumns.DATA

    companion object {
        fun fromPath(path: String): MediaStoreTypes = when (MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase(Locale.ROOT))?.substringBefore('/')) {
            "image" -> IMAGE
            "video" -> VIDEO
            "audio" -> AUDIO
            else -> FILE
        }
    }
}
