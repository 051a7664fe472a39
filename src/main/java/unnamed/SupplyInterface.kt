package unnamed

import com.dhnlib.buried_db.vo.BuriedPointEntity

/**
 * What the host app supplies to [BuriedPointManager.setUp]: whether buried points are on, where
 * they are stored and sent, in what batches and how often.
 */
interface SupplyInterface {
    fun uploadFunction(): (BuriedPointEntity, () -> Unit, (Exception) -> Unit) -> Unit

    fun isEnabled(): Boolean

    fun dao(): BuriedPointDao?

    fun endpoint(): String

    fun batchSize(): Int

    fun uploadIntervalMillis(): Long

    fun retryIntervalMillis(): Long
}
