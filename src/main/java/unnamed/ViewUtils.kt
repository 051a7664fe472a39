package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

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

    fun dp2px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}

/**
 * Puts drawable [res] with [bounds] at [position] of the text (0 start, 1 top, 2 end, 3 bottom),
 * clearing the others.
 */
fun TextView.setDrawable(bounds: Rect, res: Int, position: Int) {
    val drawable = ContextCompat.getDrawable(context, res)?.apply { setBounds(bounds) }
    val drawables = arrayOfNulls<android.graphics.drawable.Drawable>(4).also { it[position] = drawable }
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
