package unnamed

import com.cig.log.PPLog

/**
 * Writes one line to the app's log under [tag]: the message followed by its detail.
 */
object Logger {
    fun log(msg: String?, detail: String?, tag: String) {
        PPLog.i(tag, "$msg$detail")
    }

    fun error(msg: String?, detail: String?, tag: String) {
        PPLog.e(tag, "$msg$detail")
    }
}
