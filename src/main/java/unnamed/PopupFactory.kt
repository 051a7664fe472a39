package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

/**
 * Shows a custom view as a popup over the current screen: Builder(context) takes the options,
 * asCustom(view) attaches them to the view, and the view's show()/dismiss() open and close it.
 */
object PopupFactory {

    class PopupInfo {
        var dismissOnTouchOutside = true
    }

    class Builder(context: Context?) {
        val info = PopupInfo()

        fun asCustom(popup: PopupView): PopupView {
            popup.info = info
            return popup
        }
    }

    /**
     * A popup's content; it is shown centred in a dialog window of its own.
     */
    open class PopupView(context: Context) : FrameLayout(context) {
        var info = PopupInfo()
        private var dialog: Dialog? = null

        fun show(): PopupView {
            dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                (this@PopupView.parent as? ViewGroup)?.removeView(this@PopupView)
                setContentView(this@PopupView)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(info.dismissOnTouchOutside)
                show()
            }
            return this
        }

        fun dismiss() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
