package unnamed

import com.cig.log.PPLog

/**
 * The app's event tracking: each event is written to the app's log under the "Analytics" tag.
 */
object Analytics {
    fun trackEvent(key: String) {
        PPLog.i("Analytics", key)
    }

    fun logEvent(key: String, value: String) {
        PPLog.i("Analytics", "$key $value")
    }

    fun logEvent(key: String, type: Int) {
        PPLog.i("Analytics", "$key type=$type")
    }

    /** An event with its values: texts statVar1..3, an error code, numbers statNum1..2. */
    fun report(
        key: String,
        statVar1: String? = null,
        statVar2: String? = null,
        statVar3: String? = null,
        errCode: Int? = null,
        statNum1: Int? = null,
        statNum2: Int? = null,
    ) {
        PPLog.i("Analytics", listOf(key, statVar1, statVar2, statVar3, errCode, statNum1, statNum2).joinToString(" "))
    }

    fun reportEvent(key: String, statVar1: String?, statVar2: String? = null, extra2: Int? = null) {
        PPLog.i("Analytics", "$key $statVar1 $statVar2 $extra2")
    }
}
