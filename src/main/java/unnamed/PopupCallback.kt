/*
 * Declares the handlers a popup's owner implements for primary and secondary clicks, touch down
 * and up, long press, dismissal and a result.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

interface PopupCallback {
    fun onPrimaryClick(popup: View)
    fun onSecondaryClick(popup: View)
    fun onResult(isTop: Boolean, jumpUrl: String?, popup: View?)
    fun onTouchDown(popup: View, event: MotionEvent)
    fun dismiss()

    fun onTouchUp(popup: View, event: MotionEvent)

    fun onLongPress(popup: View)
}
