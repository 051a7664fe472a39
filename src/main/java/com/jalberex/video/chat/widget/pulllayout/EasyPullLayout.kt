package com.jalberex.video.chat.widget.pulllayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds a strip of the Mine page (album, private album, shows); callers use it as a plain FrameLayout.
 */
class EasyPullLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
