/*
 * Sets fields on a WindowManager.LayoutParams through chained calls, each of which returns the
 * same builder.
 */
package unnamed

import android.view.WindowManager

class WindowLayoutBuilder {
    /**
     * Must be assigned before any with- call, or the lateinit access throws.
     */
    lateinit var layoutParams: WindowManager.LayoutParams
    fun withGravity(gravity: Int): WindowLayoutBuilder {
        layoutParams.gravity = gravity
        return this
    }

    /**
     * Sets the window height.
     */
    fun withHeight(value: Int): WindowLayoutBuilder {
        layoutParams.height = value
        return this
    }
}
