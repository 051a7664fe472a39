package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * MIME type of picked media: from the content resolver for content:// uris, else from the file
 * extension.
 */
object MediaUtil {

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    fun getMimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)
            )
        }
}
