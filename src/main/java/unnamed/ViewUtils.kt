package unnamed

import android.view.View

/** Shown, or gone (it takes no room). */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

object ViewUtils {

    /** Makes [view] as tall as the status bar, which a page drawn under it leaves free. */
    fun adaptStatusBarHeight(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        view.layoutParams = view.layoutParams.apply { height = if (id > 0) res.getDimensionPixelSize(id) else 0 }
    }

    /** Shown, or gone (it takes no room). */
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
