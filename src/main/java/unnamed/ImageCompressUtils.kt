/*
 * Compresses an image from a Uri or a path, caches it for sending, and returns Resource2 holding
 * either the cached path or the exception. Every exception is logged and reported as an analytics
 * event with the device model and OS version. onSuccess and onFailure let callers chain handlers
 * on the result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import com.cig.log.PPLog
import java.io.FileNotFoundException
import org.json.JSONObject

/** 压缩图片，失败时上报并返回异常。 */
fun Context.compressUri(uri: Uri, filePath: String? = null, maxSize: Double = 1024.0): Resource2<String> {
    return try {
        val bitmap = ImageUtils.compressToMaxSize(uri.uriToBitmap(), maxSize)
        // An explicit filePath wins over the path resolved from the uri, and if both are null the
        // thrown FileNotFoundException goes through the catch and is reported.
        val path = filePath ?: uri.resolveFilePath() ?: throw FileNotFoundException()
        Resource2(ImageUtils.cacheImageForSend(this, bitmap, path))
    } catch (e: Exception) {
        PPLog.e(e.toString()); reportCompressError(e.toString()); Resource2(exception = e)
    }
}
fun Context.compressPath(filePath: String, maxSize: Double = 1024.0): Resource2<String> {
    return try {
        val (uri, assetPath) = filePath.resolveImageSource()

        // Only an asset source is decoded and passed through compressToMaxSize.
        var bitmap = if (assetPath != null) {
            ImageUtils.compressToMaxSize(ImageUtils.decodeSampledBitmap(filePath), maxSize)
        } else {
            null
        }
        if(uri != null) {
            // A non-null uri replaces any asset bitmap with uriToBitmap's result, and this bitmap
            // is not passed through compressToMaxSize.
            bitmap = uri.uriToBitmap()
        }
        // If neither source gives a bitmap, this throws and ends up as a failed Resource2.
        val finalBitmap = bitmap ?: throw FileNotFoundException()
        Resource2(ImageUtils.cacheImageForSend(this, finalBitmap, filePath))
    } catch (e: Exception) {
        PPLog.e(e.toString()); reportCompressError(e.toString()); Resource2(exception = e)
    }
}

/**
 * Each handler runs only when its field is non-null and returns the receiver, so
 * compressUri(u).onSuccess { }.onFailure { } chains.
 */
inline fun <T> Resource2<T>.onFailure(result: (Exception) -> Unit): Resource2<T> {
    exception?.let { result(it) }
    return this
}

inline fun <T> Resource2<T>.onSuccess(result: (T) -> Unit): Resource2<T> {
    value?.let { result(it) }
    return this
}



fun reportCompressError(errorInfo: String) {
    val obj = JSONObject()
    obj.put("phoneModel", Build.MODEL)
    obj.put("os", Build.VERSION.RELEASE)
    obj.put("error", errorInfo)
    Analytics.logEvent("image_compress_error", obj.toString())
}
