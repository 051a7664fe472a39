/*
 * Keeps one shared manager that setUp fills with the application context and a SupplyInterface,
 * initializing MMKV along the way. Its settings getters ask that interface on every read and fall
 * back to fixed values until setUp has run: disabled, batch size 10, a 60,000 ms upload interval
 * and a 30,000 ms retry interval.
 */
package unnamed

import android.content.Context
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.tencent.mmkv.MMKV

class BuriedPointManager private constructor() {
    /**
     * Until setUp replaces it, this function calls neither callback, so uploads made before setup
     * report neither success nor failure.
     */
    var uploadFunction: (BuriedPointEntity, () -> Unit, (Exception) -> Unit) -> Unit =
        { list, success, fail -> }
        private set
    private var uploaderInstance: Uploader? = null
    /**
     * Created on first read, then the same Uploader is returned each time.
     */
    val uploader: Uploader
        get() {
            if (uploaderInstance == null) {
                uploaderInstance = Uploader()
            }
            return uploaderInstance!!
        }

    var context: Context? = null
    private var supplyInterface: SupplyInterface? = null

    companion object {
        var instance: BuriedPointManager? = null
            get() {
                // The getter creates the manager on first read, so the !! in getOrCreate never
                // meets null.
                if (field == null) {
                    field = BuriedPointManager()
                }
                return field
            }

        fun getOrCreate(): BuriedPointManager {
            return instance!!
        }
    }

    fun setUp(context: Context, supplyInterface: SupplyInterface) {
        this.context = context.applicationContext
        MMKV.initialize(context)
        this.supplyInterface = supplyInterface
        this.uploadFunction = this.supplyInterface?.uploadFunction()!!
    }

    // region interface SupplyInterface supply
    val isEnabled: Boolean
        get() = supplyInterface?.isEnabled() ?: false
    val dao: BuriedPointDao?
        get() = supplyInterface?.dao()
    val endpoint: String
        get() = supplyInterface?.endpoint() ?: ""
    val batchSize: Int
        get() = supplyInterface?.batchSize() ?: 10
    val uploadIntervalMillis: Long
        get() = supplyInterface?.uploadIntervalMillis() ?: 60_000L
    val retryIntervalMillis: Long
        get() = supplyInterface?.retryIntervalMillis() ?: 30_000L
    // endregion ====================================================
}
