package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Stand-in for XPopup (com.lxj.xpopup, not served by a registry): the builder the app shows its
 * custom popups with. The options it takes go to the popup's [BasePopupView.popupInfo].
 */
class XPopup {
    class Builder(private val context: Context) {
        private var callback: SimpleCallback? = null

        fun setPopupCallback(callback: SimpleCallback): Builder {
            this.callback = callback
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo.callback = callback
            return popupView
        }
    }
}
