/*
 * Builds the guide popup entirely in code: a vertical white panel with rounded corners, holding
 * the centered message above the confirm button, added to the popup view.
 */
package com.jalberex.video.chat.business.message.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.PopupFactory

/**
 * The female host's guide popup: a message and one confirm button, which closes the popup and
 * then runs [onConfirm].
 */
class FemaleGuideDialog(
    context: Context,
    content: String,
    confirmText: String,
    onConfirm: () -> Unit
) : PopupFactory.PopupView(context) {

    init {
        // Padding is 24 dp in pixels; at density 2 that is 48 px at the sides and top, 24 px below
        // the button, and a corner radius of 24 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = padding / 2f
            }
            addView(TextView(context).apply {
                text = content
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                textSize = 16f
            })
            addView(Button(context).apply {
                text = confirmText
                setOnClickListener {
                    // Dismissal is asked first, so whatever onConfirm opens comes after the popup
                    // has been told to close.
                    dismiss()
                    onConfirm()
                }
            })
        })
    }
}
