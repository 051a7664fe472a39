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
}
