package com.quavalin.gotoprotocol

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication

/**
 * Follows the app's goto links: a link is opened by the screen that handles its URI, in a new
 * task; [jump]'s type tells where the link came from.
 */
class LibJumpConfig private constructor() {

    fun jump(uri: String?, type: String) {
        if (uri.isNullOrEmpty()) return
        PPLog.i(TAG, "jump $type: $uri")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            BMApplication.getAppContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            PPLog.e(TAG, "no screen for $uri")
        }
    }

    companion object {
        private const val TAG = "LibJumpConfig"
        private val instance = LibJumpConfig()

        @JvmStatic
        fun get(): LibJumpConfig = instance
    }
}
