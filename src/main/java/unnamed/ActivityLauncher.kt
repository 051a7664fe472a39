package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens the app's screens.
 */
object ActivityLauncher {

    /** Opens [activity] with [extras]; its result comes back to the fragment's onActivityResult. */
    fun startForResult(fragment: Fragment, activity: Class<*>, extras: Bundle, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.requireContext(), activity).putExtras(extras), requestCode)
    }
}
