package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cig.log.PPLog

/**
 * Opens the app's screens. The 1v1 call, chat and recharge screens are not part of this app yet:
 * a request to open one is logged, with what it would be opened with.
 */
object ActivityLauncher {
    private const val TAG = "ActivityLauncher"

    /** Opens [activity] with [extras]; its result comes back to the fragment's onActivityResult. */
    fun startForResult(fragment: Fragment, activity: Class<*>, extras: Bundle, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), activity).putExtras(extras), requestCode)
    }

    fun startVideoCall(userId: Long, roomId: Long, callType: Int, from: Int) {
        PPLog.i(TAG, "startVideoCall userId=$userId roomId=$roomId callType=$callType from=$from")
    }

    fun startChat(context: Context, userId: Long, avatar: String, username: String) {
        PPLog.i(TAG, "startChat userId=$userId avatar=$avatar username=$username")
    }

    fun toRecharge(callType: Int, from: Int) {
        PPLog.i(TAG, "toRecharge callType=$callType from=$from")
    }
}
