package unnamed

import com.cig.log.PPLog

/**
 * Uploads the rows stored in [dao] with [uploader] and deletes each one the upload took: all at once
 * when [isBatchable], else one after another, the next once the last succeeded. A failure leaves
 * the row (and those after it) for the next run. [path] names where the rows go.
 */
abstract class BaseUploadTask<T, E : Exception, D : UploadDao<T>> {
    abstract val dao: D
    abstract val path: String
    abstract val uploader: (T, () -> Unit, (E) -> Unit) -> Unit
    abstract val isBatchable: Boolean

    fun run() {
        val rows = dao.getAll().orEmpty()
        PPLog.d("BaseUploadTask", "${rows.size} rows to $path")
        if (isBatchable) rows.forEach { upload(it) {} } else uploadFrom(rows, 0)
    }

    private fun uploadFrom(rows: List<T>, index: Int) {
        if (index < rows.size) upload(rows[index]) { uploadFrom(rows, index + 1) }
    }

    private fun upload(row: T, next: () -> Unit) {
        uploader(row, {
            dao.delete(row)
            next()
        }, { PPLog.e("BaseUploadTask", "upload to $path failed: $it") })
    }
}
