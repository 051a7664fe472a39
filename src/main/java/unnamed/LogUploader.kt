/*
 * Uploads zipped logs one task at a time and reports each uploaded file's URL to the server.
 * enqueueUpload adds tasks to pendingUploads. uploadNext starts the head task only when uploading
 * is false. uploadFile packs and uploads the logs, then onUploadFinished clears the flag and
 * starts the next task. A server reply with code 0 raises today's upload count, which caps
 * user-started uploads at three per day.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.aig.pepper.proto.UploadPresigeUrl
import com.aig.pepper.proto.UserLogReport
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseActivity
import com.cuteupro.videochat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

object LogUploader {

    private val logTag = "log_upload"
    /**
     * Greedy, so it matches up to the last '?' in the string.
     */
    private const val queryPattern = ".*\\?"
    /**
     * Set while a task is in flight; while it is true, uploadNext only leaves tasks queued.
     */
    private var uploading = false
    /**
     * While null, the toasts from the upload callbacks are skipped.
     */
    var toastHelper: ToastHelper? = null
    private val pendingUploads: MutableList<LogUploadTask> = mutableListOf()

    class ReportCallback : Callback {
        // A network failure is only logged, and the daily count stays unchanged.
        override fun onFailure(call: Call, e: IOException) {
            PPLog.d(logTag, "日志上传失败")
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val responseBody = response.body!!.bytes()
                val responseData = UserLogReport.UserLogReportRes.parseFrom(responseBody)
                // Only code 0 counts toward the limit, and it counts against today's date, not the
                // task's date.
                if (responseData.code == 0) {
                    AccountSession.addLogUploadCount(getTodayDate())
                    PPLog.d(logTag, "日志上传成功")
                } else {
                    PPLog.d(logTag, "日志上传失败，请求失败")
                }
            } catch (e: Exception) {
                PPLog.d(logTag, "日志上传失败，转化失败")
            }
        }
    }

    fun upload(params: ImUploadState) {
        enqueueUpload(ImSettings.appContext!!, params, getTodayDate())
    }

    private fun reportLog(date: String, url: String) {
        val okHttpClient =
            HttpClientHolder.okHttpClient()
        val build = Request.Builder()
        val req = RequestBuilderExt.withPath(
            AppConfig.channelName,
            "user-web/user/log/report",
            build
        )

        val req1 = UserLogReport.UserLogReportReq.newBuilder()
            .setDate(date)
            .setUrl(url)
            .build()

        CallExt.call(
            req,
            RequestBody.create("application/x-protobuf".toMediaTypeOrNull(), req1.toByteArray()),
            okHttpClient
        ).enqueue(ReportCallback())
    }

    // 每天只能上传3次
    fun enqueueUpload(context: Context, state: ImUploadState, date: String = getTodayDate()) {
        // An IM pull adds one silent task per listed date and skips the daily limit. A null or
        // empty dateList makes the chain yield null and return without queuing.
        if (state.isImPull) {
            state.dateList?.takeIf { it.isNotEmpty() }?.forEach { logUpload ->
                pendingUploads.add(
                    LogUploadTask(1, 0, logUpload.date, false)
                )
            } ?: return
        } else {
            // Other requests queue one task that may show a toast, but only while fewer than three
            // reports succeeded today.
            if (!canUploadToday()) return
            pendingUploads.add(
                LogUploadTask(0, 0, date, true)
            )
        }
        if (pendingUploads.isEmpty()) return
        uploadNext()

    }

    private fun uploadNext() {
        if (uploading) return
        if (pendingUploads.isEmpty()) return
        // Tasks run first in, first out.
        val i = pendingUploads.removeAt(0)
        uploadFile(i)
    }

    fun removeUrlQuery(url: String): String {
        var result = url
        if (url.isNotEmpty()) {
            val matcher = Pattern.compile(queryPattern).matcher(url)
            // When a '?' is present, everything from the last '?' on is cut, so "a?b?c" becomes
            // "a?b". A url without '?' is returned unchanged.
            if (matcher.find()) {
                val group = matcher.group()
                result = group.substring(0, group.length - 1)
            }
        }
        return result
    }

    fun hasLogFile(date: String): Boolean {
        return LogFiles.exists(date)
    }

    private fun canUploadToday(): Boolean {
        val uploadCount = AccountSession.getLogUploadCount(getTodayDate())
        return uploadCount < 3
    }

    fun showUploadResult(result: UploadResult) {
        // Uses the first tracked activity and does nothing when there is none.
        if (ImSettings.activities.isEmpty()) return
        val activity = ImSettings.activities[0]
        // The toast is posted to the activity's UI thread.
        activity.runOnUiThread {
            showResultToast(result, activity)
        }
    }

    private fun showResultToast(result: UploadResult, activity: BaseActivity) {
        if (result.success) {
            val message = R.string.log_upload_success
            ToastCompat.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else {
            val message = R.string.log_upload_fail
            ToastCompat.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun getTodayDate(): String {
        val sdf = SimpleDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()
        return sdf.format(calendar.time)
    }

    fun getLogFilePath(): String {
        // logDir is joined directly to the file name, so it must end with a path separator.
        return ImSettings.logDir + "uplog_" + getTodayDate() + ".xlog"
    }

    private fun onUploadFinished() {
        // The flag must be cleared first, or uploadNext would return without starting the next
        // task.
        uploading = false
        uploadNext()
    }

    private fun uploadFile(task: LogUploadTask) {
        // Set before the async work, so calls to enqueueUpload during the upload only queue tasks.
        uploading = true
        // Records the start time that uploadRecentLogs compares against; the failure path resets
        // it to 0.
        AppPreferences.saveUploadTime()
        task.packLogs()
        PPLog.d(logTag, "本地压缩完成,请求接口")
        // When packing produced no file, the task ends with no request and the queue moves on.
        if (!task.hasUploadFile()) {
            onUploadFinished()
            return
        }
        Logger.log("本地文件地址", task.getUploadFilePath(), logTag)
        val req = UploadPresigeUrl.PresigeUrlReq.newBuilder()
            .setUploadType(19)
            .setFileType("zip")
            .build()
        FileUploader.upload(
            req,
            task.getUploadFilePath(),
            { url, _ ->
                reportLog(task.date, url)
                PPLog.d(logTag, "${url}日志上传完成,请求接口")

                // Cached logs are deleted on both the success and the failure path.
                task.deleteCachedLogs()
                onUploadFinished()

                GlobalScope.launch (Dispatchers.Main){
                    toastHelper?.showSuccessToast()
                }
            },
            {
                task.deleteCachedLogs()
                onUploadFinished()
                // Resetting the time to 0 means uploadRecentLogs will no longer treat the last
                // upload as recent.
                AppPreferences.saveUploadTime(0)
                Logger.log("fail ", task.getUploadFilePath(), logTag)
                if (task.showToast) {
                    showUploadResult(UploadResult(success = false))
                }
                GlobalScope.launch (Dispatchers.Main){
                    toastHelper?.showFailureToast()
                }
            }
        )
    }

    open class ToastHelper {
        fun showFailureToast() {
            // No toast is shown when the application context is unavailable.
            val showMessage = BMApplication.getAppContext() ?: return
            Toast.makeText(
                showMessage,
                R.string.log_upload_fail,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun showSuccessToast() {
            val showMessage = BMApplication.getAppContext() ?: return
            Toast.makeText(
                showMessage,
                R.string.log_upload_success,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun clearToastHelper() {
        toastHelper = null
    }

    fun ensureToastHelper(toastHelper: ToastHelper? = null) {
        // Falls back to a default helper when none is passed.
        LogUploader.toastHelper = toastHelper ?: ToastHelper()
    }

    fun uploadRecentLogs(context: Context?, offDay: Int) {
        // When the last upload started less than 5 minutes ago, the given or app context is used
        // and the request is skipped if both are null. Otherwise the app context is required.
        if (System.currentTimeMillis()
            - AppPreferences.getUploadTime() < 5 * 60 * 1000
        ) {
            val mContext = context ?: ImSettings.appContext
            if (mContext != null) {
                enqueueUpload(mContext, ImUploadState(false), formatDateOffset(offDay))
            }
        } else {
            enqueueUpload(ImSettings.appContext!!, ImUploadState(false), formatDateOffset(offDay))
        }
    }

    private fun formatDateOffset(offDay: Int): String {
        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()
        calendar.setTime(Date())
        // A negative offDay goes back in time, so -1 gives yesterday's yyyyMMdd string.
        calendar.add(Calendar.DATE, offDay)
        return dateFormat.format(calendar.getTime())
    }

}
