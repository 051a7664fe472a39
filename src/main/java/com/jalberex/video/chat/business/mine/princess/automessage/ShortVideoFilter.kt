/*
 * Media-selector filter that refuses videos shorter than five seconds, giving the video_too_short
 * string as the reason.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import android.content.Context
import com.cuteupro.videochat.R
import com.quavalin.ppmediaselector.MimeType
import com.quavalin.ppmediaselector.filter.Filter
import com.quavalin.ppmediaselector.internal.entity.IncapableCause
import com.quavalin.ppmediaselector.internal.entity.Item

class ShortVideoFilter : Filter() {
    /**
     * Duration is in milliseconds: 4999 yields a cause, while 5000 returns null, which lets the
     * item through.
     */
    override fun filter(context: Context, item: Item): IncapableCause? =
        if (item.isVideo && item.duration < 5 * 1000L)
            IncapableCause(context.resources.getString(R.string.video_too_short))
        else null

    override fun constraintTypes(): MutableSet<MimeType> = MimeType.ofImage()
}
