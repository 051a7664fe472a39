package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cuteupro.videochat.R
import com.jalberex.video.chat.BMApplication

/**
 * App-wide helpers: screen units, layout direction, review status texts, file types, the toast
 * for a server error code and whether a service runs.
 */
object CommonUtils {

    /** Uses system density and truncates: 10dp at density 2.75 gives 27. */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The app's layout runs right to left. */
    fun isRtl(): Boolean =
        BMApplication.getAppContext().resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** Null and any unknown status read as -1, no video. */
    fun getReviewStatusText(status: Int?): String = BMApplication.getAppContext().getString(
        when (status) {
            0 -> R.string.mine_in_review
            1 -> R.string.princess_upload_video_review_success
            2 -> R.string.video_review_fail
            9 -> R.string.princess_upload_video_review_overdue
            else -> R.string.princess_upload_video_no_url
        }
    )

    /**
     * The extension mapped from the content's MIME type, else the text after the last "." of the
     * path.
     */
    fun getFileType(context: Context, uri: Uri): String =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
            ?: uri.path?.substringAfterLast('.') ?: ""

    /** The server's error code in the default error text. */
    fun showCodeError(context: Context, code: Int?) {
        Toast.makeText(context, context.getString(R.string.error_code_default, code), Toast.LENGTH_SHORT).show()
    }

    fun showFragmentCodeError(fragment: Fragment, code: Int?) {
        showCodeError(fragment.context ?: return, code)
    }

    /** Whether a service of class [className] is running. */
    @Suppress("DEPRECATION")
    fun hasRunningService(context: Context, className: String): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Int.MAX_VALUE).orEmpty().any { it.service.className == className }
}
