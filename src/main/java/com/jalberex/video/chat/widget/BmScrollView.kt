package com.jalberex.video.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view of the Mine page; callers use it as a plain ScrollView.
 */
class BmScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs)
