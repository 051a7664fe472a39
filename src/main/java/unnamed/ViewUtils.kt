package unnamed

import android.view.View

object ViewUtils {

    /** Shown, or gone (it takes no room). */
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
