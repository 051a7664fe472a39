/*
 * Gathers local log files into a cache folder and zips them for upload. packLogs, chosen by type,
 * deletes any earlier cache folder and zip, copies the matching logs into a fresh folder and zips
 * it; type 0 takes date-matched app logs plus the numbered av logs, type 1 only the av logs.
 * hasUploadFile then tells whether the zip exists, and deleteCachedLogs clears both afterwards.
 */
package unnamed

import com.cig.log.PPLog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * date feeds both the zip names and the file filter in copyAppLogs, so changing it after packLogs
 * makes getUploadFilePath point to a different file.
 */
class LogUploadTask(
    var requestType: Int,
    var type: Int,
    var date : String,
    var showToast: Boolean
) {

    val logTag: String="log_upload"

    /**
     * Only type 1 gets the second root's name; 0 and any other value get the app name, matching
     * getUploadFilePath.
     */
    fun getUploadFileName(): String {
        return if (type == 1) {
            buildZegoZipName()
        } else {
            buildAppZipName()
        }
    }

    fun getUploadFilePath(): String {
        return if (type == 1) {
            zegoZipPath
        } else {
            appZipPath
        }
    }

    /**
     * Built by plain concatenation, so appLogRoot needs a trailing separator for this folder and
     * the zip to sit inside it.
     */
    val appLogCacheDir: String
        get() = AppConfig.appLogRoot + "appLogCache" + File.separator
    val appZipPath: String
        get() = AppConfig.appLogRoot + buildAppZipName()

    val appLogDir: String
        get() = AppConfig.appLogRoot ?: ""

    val zegoCacheDir: String
        get() = AppConfig.zegoLogRoot + "zegoCache" + File.separator

    val zegoZipPath: String
        get() = AppConfig.zegoLogRoot + buildZegoZipName()

    val zegoLogDir: String
        get() = AppConfig.zegoLogRoot ?: ""

    /**
     * The name combines the user id, the requested date and the yyyyMMdd of the day this task was
     * created. A path built on another day therefore still points to the same file.
     */
    fun buildAppZipName(): String {
        return AccountSession.getUserId().toString() + "_log_date_" + date + "_" + currentDate + "_android_uplive_log.zip"
    }

    fun buildZegoZipName(): String {
        return AccountSession.getUserId().toString() + "_log_date_" + date + "_" + currentDate + "android_zego.zip"
    }

    /**
     * The date is formatted once when the task is created, so names built on either side of
     * midnight match.
     */
    val currentDate: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Calendar.getInstance().time)

    @Throws(IOException::class)
    fun copyAppLogs() {
        val file = File(appLogDir)
        if (file.exists() && file.isDirectory) {
            val nameList = file.list()
            if (nameList.isNotEmpty()) {
                val files = file.listFiles()
                // copy the app log files whose names contain the requested date
                for (i in files.indices) {
                    val fi = files[i]
                    // Both sides drop underscores and the requested date also drops dashes, so a
                    // date written with dashes or underscores still matches names that hold it as
                    // plain digits.
                    if (fi.name.replace("_", "")!!.contains(date!!.replace("-", "")!!!!.replace("_",""))) {
                        PPLog.d(logTag, "app prepare  " + fi.name + " is avaliable")
                        FileUtils.copyFile(fi, File(appLogCacheDir + fi.name))
                    }
                }
            }
        }
        // The three numbered av log files from the other root are added to the app cache too, so
        // an app archive carries them; missing ones are skipped.
        if (File(zegoLogDir + "zegoavlog1.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog1.txt"), File(appLogCacheDir + "zegoavlog1.txt"))
        }
        if (File(zegoLogDir + "zegoavlog2.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog2.txt"), File(appLogCacheDir + "zegoavlog2.txt"))
        }
        if (File(zegoLogDir + "zegoavlog3.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog3.txt"), File(appLogCacheDir + "zegoavlog3.txt"))
        }
        val startFilePath: String = AppConfig.lamourPath
        if (TextHelper.isNotEmpty(startFilePath)) {
            FileUtils.copyFile(File(startFilePath), File(appLogCacheDir + "lamour.txt"))
        }
    }

    @Throws(IOException::class)
    fun copyZegoLogs() {
        // Only these three numbered files go into the type 1 cache; other files in that root are
        // ignored.
        if (File(zegoLogDir + "zegoavlog1.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog1.txt"), File(zegoCacheDir + "zegoavlog1.txt"))
        }
        if (File(zegoLogDir + "zegoavlog2.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog2.txt"), File(zegoCacheDir + "zegoavlog2.txt"))
        }
        if (File(zegoLogDir + "zegoavlog3.txt").exists()) {
            FileUtils.copyFile(File(zegoLogDir + "zegoavlog3.txt"), File(zegoCacheDir + "zegoavlog3.txt"))
        }
    }

    /**
     * Checks the path for the current type; packLogs writes no zip when nothing was copied, so
     * false can mean no matching logs.
     */
    fun hasUploadFile(): Boolean {
        return File(getUploadFilePath()).exists()
    }

    /**
     * Removes both cache folders and both zips whatever the type; an exception from one delete
     * skips the rest and is only logged.
     */
    fun deleteCachedLogs() {
        PPLog.d(logTag, "上传完成,删除cache")
        try {
            FileUtils.deleteFile(zegoCacheDir)
            FileUtils.deleteFile(zegoCacheDir)
            FileUtils.deleteFile(zegoZipPath)
            FileUtils.deleteFile(appLogCacheDir)
            FileUtils.deleteFile(appZipPath)
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }
    }

    fun packLogs() {
        // All failures, IOException from copying included, are caught and logged here, so callers
        // learn the outcome only through hasUploadFile.
        try {
            if (type == TYPE_APP_LOG || (type == TYPE_ZEGO_LOG)) {
                var cacheDir: String? = null
                var zipFile: String? = null
                when (type) {
                    TYPE_APP_LOG -> {
                        cacheDir = appLogCacheDir
                        zipFile = appZipPath
                    }
                    TYPE_ZEGO_LOG -> {
                        cacheDir = zegoCacheDir
                        zipFile = zegoZipPath
                    }
                }

                PPLog.d(logTag, "cache path $cacheDir  zip path $zipFile")
                // The earlier zip and cache folder go first so files from a previous run cannot
                // end up in this archive.
                FileUtils.deleteFile(zipFile)
                FileUtils.deleteFile(cacheDir)
                val fileDir = File(cacheDir!!)
                val dir = File(cacheDir)
                // mkdir makes only the last folder, so the log root must already exist.
                dir.mkdir()
                PPLog.d(logTag, "开始拷贝日志文件")
                when (type) {
                    TYPE_APP_LOG -> copyAppLogs()
                    TYPE_ZEGO_LOG -> copyZegoLogs()
                    else -> copyAppLogs()
                }
                PPLog.d(logTag, "拷贝完成,开始压缩")

                val todoFiles = fileDir.listFiles()
                if (todoFiles.isNotEmpty()) {
                    FileUtils.zip(cacheDir, zipFile)
                    PPLog.d(logTag, "压缩完成")
                }
            }
        } catch (e: Exception) {
            PPLog.e(logTag, "日志处理失败")
            PPLog.e(e.toString())
        }
    }

    override fun toString(): String {
        return "type $type  date  $date showtoast $showToast"
    }

    companion object {
        const val TYPE_APP_LOG = 0
        const val TYPE_ZEGO_LOG = 1
    }
}
