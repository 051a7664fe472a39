package unnamed

import java.io.File

/** The app's upload logs, one a day (LogUploader.getLogFilePath's form). */
object LogFiles {
    fun exists(date: String): Boolean = File(ImSettings.logDir + "uplog_" + date + ".xlog").exists()
}
