package unnamed

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.cig.log.PPLog
import rtc.RtcEngine

/**
 * The match call's streams on the RTC engine: the room of the call, the partner's stream pulled
 * and played into a view, the camera's frames pushed. [firstFrame] is the id of a stream whose
 * first frame was shown.
 */
object LiveStreamManager {
    private const val TAG = "LiveStreamManager"

    val firstFrame = MutableLiveData<OneShotEvent<String>>()

    var firstFrameShown = false
        private set

    private var roomId: String? = null

    fun joinRoom(roomId: String) {
        this.roomId = roomId
        RtcEngine.loginRoom(roomId, UserManager.getUid().toString())
    }

    fun leaveRoom() {
        roomId?.let { RtcEngine.logoutRoom(it) }
        roomId = null
        firstFrameShown = false
    }

    fun pullStream(streamId: String, view: ViewGroup) {
        PPLog.i(TAG, "pull $streamId")
        RtcEngine.startPlayingStream(streamId, view)
    }

    fun playStream(streamId: String, view: ViewGroup) {
        PPLog.i(TAG, "play $streamId")
        RtcEngine.startPlayingStream(streamId, view)
    }

    fun pushVideoFrame(textureId: Int, width: Int, height: Int, mirror: Boolean?, timestampNs: Long) {
        RtcEngine.sendCustomVideoFrame(textureId, width, height, mirror == true, timestampNs)
    }

    fun setFirstFrameShown(shown: Boolean) {
        firstFrameShown = shown
    }
}
