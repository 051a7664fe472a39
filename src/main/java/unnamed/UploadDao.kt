package unnamed

/** The stored rows an upload task reads ([getAll], a batch) and deletes once uploaded. */
interface UploadDao<T> {
    fun getAll(): List<T>?

    fun delete(row: T)
}
