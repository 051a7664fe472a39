package com.jalberex.video.chat.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cuteupro.videochat.R

/**
 * A confirm dialog: its submit button (with the text [setSubmit] gave) closes it and runs the
 * [setOnClick] action; with [setClose] it also has a close button.
 */
class CommonNormalDialog(context: Context) : Dialog(context) {
    private var close = false
    private var submit: String? = null
    private var onClick: (() -> Unit)? = null

    fun setClose(show: Boolean) {
        close = show
    }

    fun setSubmit(text: String) {
        submit = text
    }

    fun setOnClick(action: () -> Unit) {
        onClick = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_normal)
        findViewById<View>(R.id.ivClose).apply {
            visibility = if (close) View.VISIBLE else View.GONE
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.btnSubmit).apply {
            text = submit
            setOnClickListener {
                dismiss()
                onClick?.invoke()
            }
        }
    }
}
