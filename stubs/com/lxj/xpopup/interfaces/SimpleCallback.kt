package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

/** Stand-in for XPopup's popup callback (com.lxj.xpopup, not served): told when the popup closes. */
open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}
