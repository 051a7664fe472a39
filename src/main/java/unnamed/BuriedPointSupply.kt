package unnamed

/**
 * What the app supplies to [BuriedPointManager]: buried points are on, kept in the database's
 * table and sent by [BuriedPointUploadTask] a row at a time, every minute.
 */
internal object BuriedPointSupply : SupplyInterface {
    private val task = BuriedPointUploadTask()

    override fun uploadFunction() = task.uploader

    override fun isEnabled() = true

    override fun dao() = task.dao

    override fun endpoint() = task.path

    override fun batchSize() = 1

    override fun uploadIntervalMillis() = 60_000L

    override fun retryIntervalMillis() = 30_000L
}
