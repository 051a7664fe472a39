package rtc

import android.view.View
import android.util.Log

/**
 * Stand-in for the live-streaming (RTC) engine behind unnamed.LiveStreamManager, a native vendor
 * SDK that does not run here: each call succeeds (answers 0) and is logged; no media is sent or
 * received, so no remote stream or frame is ever reported.
 */
object RtcEngine {
    private const val TAG = "RtcEngine"

    fun loginRoom(roomId: String, userId: String): Int = 0.also { Log.i(TAG, "loginRoom $roomId $userId") }

    fun logoutRoom(roomId: String): Int = 0.also { Log.i(TAG, "logoutRoom $roomId") }

    fun startPlayingStream(streamId: String, view: View): Int = 0.also { Log.i(TAG, "startPlayingStream $streamId") }

    fun sendCustomVideoFrame(textureId: Int, width: Int, height: Int, mirror: Boolean, timestampNs: Long): Int = 0
}
