package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.security.MessageDigest

/** File names of downloads: ResourceProvider (not in the build yet) has the same two. */
object FileUtils {
    /** The extension of the content type of [uri], else the text after the last "." of its path. */
    fun getFileExtension(context: Context, uri: Uri): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        if (extension.isNullOrEmpty()) return uri.path?.substringAfterLast(".") ?: ""
        return extension
    }

    /** 32 lowercase hex digits of the md5 of the UTF-8 bytes of [string]; "" for "". */
    fun md5(string: String): String {
        if (string.isEmpty()) return ""
        return MessageDigest.getInstance("MD5").digest(string.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
