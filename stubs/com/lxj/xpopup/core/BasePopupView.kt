package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Stand-in for XPopup's popup view (com.lxj.xpopup, not served): the popup's content, shown
 * centred in a dialog window of its own by [show]; [dismiss], or the dialog closing by itself,
 * closes it and tells the callback.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {
    val popupInfo = PopupInfo()
    private var dialog: Dialog? = null

    fun show(): BasePopupView {
        if (dialog != null) return this
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            (this@BasePopupView.parent as? ViewGroup)?.removeView(this@BasePopupView)
            setContentView(this@BasePopupView)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnDismissListener { onClosed() }
            show()
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun onClosed() {
        dialog = null
        popupInfo.callback?.onDismiss(this)
    }
}

/** The options of a popup. */
class PopupInfo {
    var callback: SimpleCallback? = null

    /** An option the app turns off before showing its level popup; this stand-in only keeps it. */
    @JvmField
    var c: Boolean = true
}
