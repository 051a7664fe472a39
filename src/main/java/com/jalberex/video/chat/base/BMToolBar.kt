package com.jalberex.video.chat.base

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.cuteupro.videochat.R

/**
 * The title bar of a page layout (its `toolbar` and `toolbarTitle` views): the back arrow goes
 * back in the activity, and the title is set by resource.
 */
class BMToolBar(root: View, private val activity: BaseActivity) {

    private val toolbar: Toolbar? = root.findViewById(R.id.toolbar)
    private val titleView: TextView? = root.findViewById(R.id.toolbarTitle)

    init {
        toolbar?.setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun setTitle(@StringRes title: Int): BMToolBar {
        titleView?.text = activity.getString(title)
        return this
    }
}
