/*
 * Turns a Uri into a local file path string, using the application context's content resolver, and
 * returns null when no path can be found.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.jalberex.video.chat.BMApplication

fun Uri.resolveFilePath() = AppContextProvider.getContext(BMApplication).let {
    var filePath: String?
    // 无 scheme 或 file:// 直接取 path，content:// 通过 _data 列查询
    filePath = if (scheme == null) {
        path
    } else when {
        ContentResolver.SCHEME_FILE.equals(scheme) -> {
            path
        }
        ContentResolver.SCHEME_CONTENT.equals(scheme) -> {
            // Asks only for the DATA column, with no selection or sort order; a null cursor gives
            // null.
            val cursor = it.contentResolver.query(
                this,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                // An empty cursor gives index -1, so getString is skipped and the result is null;
                // the cursor is closed before the value is returned.
                val columnIndex = if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                } else -1
                val r = if (columnIndex > -1) {
                    cursor.getString(columnIndex)
                } else null
                cursor.close()
                r
            } else null
        }
        else -> null
    }
    filePath
}
