/*
 * Extension helpers that move between file paths, content uris and the MediaStore, so images can
 * still be read on Android 10 and later, where direct file access may fail. resolveImageSource
 * picks either the plain path or a MediaStore uri that toMediaUri finds or creates, and loadBitmap
 * decodes whichever one is set. getRealPathFromUri goes the other way: it reads the DATA column,
 * and when that file exists but cannot be read it copies the content into app storage with
 * saveUriToFile.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.jalberex.video.chat.BMApplication

import java.io.File
import java.io.FileOutputStream


/**
 * Copies the uri's content into the app-specific external directory fileDir under fileName and
 * returns the absolute path, or an empty string on any failure. An existing file of that name is
 * returned as it is, without comparing content.
 */
fun Context.saveUriToFile(fileDir: String = Environment.DIRECTORY_DOWNLOADS, uri: Uri, fileName: String): String {
    val fileRoot = this.getExternalFilesDir(fileDir)
        ?: return ""
    if (!fileRoot.exists()) {
        fileRoot.mkdir()
    }
    try {
        val file = File("${fileRoot.absolutePath}/$fileName")
        // Rejects names whose canonical path leaves fileRoot, such as "../x"; the separator suffix
        // also keeps a sibling directory that shares the same prefix from matching.
        if (!file.canonicalPath.startsWith(fileRoot.canonicalPath + File.separator)) {
            return ""
        }
        if (file.exists()) {
            return file.absolutePath
        }
        val inputStream = contentResolver.openInputStream(uri)
            ?: return ""
        try {
            inputStream.use {
                FileOutputStream(file).use { fileOut ->
                    val buffer = ByteArray(1024)
                    var len = 0
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fileOut.write(buffer, 0, len)
                    }
                    fileOut.flush()
                }
            }
        } catch (e: Exception) {
            // A partial copy is deleted before the rethrown exception reaches the outer catch and
            // becomes an empty result.
            file.delete()
            throw e
        }
        return file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Inserts a row into the external Files collection under Pictures/appFile and returns its uri, or
 * null; no content is written here, and RELATIVE_PATH needs Android 10 or later.
 */
fun Context.insertImageToMediaStore(fileName: String): Uri? {
    val external = MediaStore.Files.getContentUri("external")
    val path = Environment.DIRECTORY_PICTURES + "/appFile"
    val values = ContentValues()
    values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.TITLE, fileName)
    return contentResolver.insert(external, values)
}

fun Uri.uriToBitmap(): Bitmap {
    return ImageUtils.getBitmapFromUri(this)
}


/**
 * Returns the DATA column of the first row, or null when the query gives no cursor, no row or no
 * such column.
 */
fun Uri.getRealPathFromUri(): String? {
    var realPath: String? = null
    val proj = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
    val context: Context = BMApplication.context!!
    val cursor: Cursor? = context.contentResolver.query(this, proj, null, null, null)
    if (cursor != null) {
        val hasRow = cursor.moveToFirst()
        val columnIndex = cursor.getColumnIndex(proj[0])
        if (hasRow && columnIndex > -1) {
            realPath = cursor.getString(columnIndex)
        }
        val nameIndex = cursor.getColumnIndex(proj[1])
        val fileName: String = if (hasRow && nameIndex > -1) cursor.getString(nameIndex) ?: "" else ""
        cursor.close()
        realPath?.let {
            if (it.isNotEmpty()) {
                val file = File(it)
                // When that path exists but cannot be read, the content is copied into the app's
                // Downloads directory and that copy's path is returned, which may be an empty
                // string.
                if (file.exists() && !file.canRead() && fileName.isNotEmpty()) {
                    realPath = BMApplication.appContext().saveUriToFile(uri = this, fileName = fileName)
                }
            }
        }
    }
    return realPath
}


fun String.toMediaUri(): Uri? {
    val mediaType = MediaStoreTypes.fromPath(this)
    var selectionPath = if (startsWith("file://")) {
        this.substring(7, length)
    } else this
    val context: Context = BMApplication.context!!
    val cursor = context.contentResolver.query(
        mediaType.contentUri,
        arrayOf(mediaType.idColumn),
        "${mediaType.pathColumn}=? ",
        arrayOf(selectionPath),
        null
    )
    val mediaUri = if (cursor != null && cursor.moveToFirst()) {
        val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
        Uri.withAppendedPath(Uri.parse(mediaType.contentUri.toString()), "$id")
    } else if (PathUtils.isMediaFile(this)) {
        val values = ContentValues()
        values.put(mediaType.pathColumn, this)
        BMApplication.context!!.let {
            it.contentResolver.insert(mediaType.contentUri, values)
        }
    } else {
        null
    }
    cursor?.close()
    return mediaUri
}

/**
 * 加载本地图片兼容android 10
 */
fun String.loadBitmap(): Bitmap? {
    // Decodes the path directly when resolveImageSource keeps it and otherwise reads the
    // MediaStore uri; decodeFile yields null when the file cannot be decoded.
    val resolveImageSource = this.resolveImageSource()
    var bitmap: Bitmap? = null
    resolveImageSource.ifSecondPresent {
        bitmap = BitmapFactory.decodeFile(this@loadBitmap)
    }.ifFirstPresent { uri ->
        bitmap = uri?.uriToBitmap()
    }
    return bitmap
}

// From Android 10 on, a local path that cannot be read directly is resolved to a MediaStore uri
fun String.resolveImageSource(): NullablePair<Uri?, String?> {
    // first holds a MediaStore uri and second a path; each return sets exactly one of them.
    val uriAndPaths = NullablePair<Uri?, String?>(null, null)
    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        || this.startsWith("http")
    ) {
        uriAndPaths.second = this
        return uriAndPaths
    }
    val canReadFile = File(this).canRead()
    if (canReadFile) {
        uriAndPaths.second = this
    } else {
        val mediaUri = this.toMediaUri()
        if (mediaUri == null) {
            uriAndPaths.second = this
        } else {
            uriAndPaths.first = mediaUri
        }
    }
    return uriAndPaths
}

/**
 * Runs result on second only when it is non-null and returns the same pair so ifFirstPresent can
 * be chained; on a pair from resolveImageSource exactly one branch runs.
 */
inline fun <T, V> NullablePair<T, V>.ifSecondPresent(result: (V) -> Unit): NullablePair<T, V> {
    second?.apply(result)
    return this
}

inline fun <T, V> NullablePair<T, V>.ifFirstPresent(result: (T) -> Unit): NullablePair<T, V> {
    first?.apply(result)
    return this
}
