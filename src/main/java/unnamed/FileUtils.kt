package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** File helpers of the log upload, the app's folders and the gift downloads. */
object FileUtils {
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    fun copyFile(from: File, to: File) {
        to.parentFile?.mkdirs()
        from.copyTo(to, overwrite = true)
    }

    /** Deletes a file, or a folder with all it holds. */
    fun deleteFile(path: String?) {
        if (path != null) File(path).deleteRecursively()
    }

    /** Zips the files of folder [dir] into [zipFile]. */
    fun zip(dir: String?, zipFile: String?) {
        val files = File(dir ?: return).listFiles() ?: return
        ZipOutputStream(File(zipFile ?: return).outputStream()).use { out ->
            files.filter { it.isFile }.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /** GiftManager's names for ResourceProvider's download-file helpers. */
    fun getFileExtension(context: Context, uri: Uri): String = ResourceProvider.getFileExtension(context, uri)

    fun md5(string: String): String = ResourceProvider.md5(string)
}
