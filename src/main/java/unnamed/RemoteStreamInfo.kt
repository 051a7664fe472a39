/*
 * Mutable state of a remote stream, with a readiness flag derived from the call type and the two
 * switch states.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RemoteStreamInfo {
    var streamId: String = ""
    var remoteAudioStreamStatus: SwitchState = SwitchState.OFF
    var remoteVideoStreamStatus: SwitchState = SwitchState.OFF
    var callType: Int = 1
    val isStreamReady: Boolean
        get() {
            // With callType 1, only audio must be ON. Any other value needs both audio and video
            // ON. For example, callType 2 with audio ON and video OFF is not ready. With the
            // defaults, both are OFF, so the stream is not ready.
            return if (callType == 1) {
                remoteAudioStreamStatus == SwitchState.ON
            } else {
                remoteAudioStreamStatus == SwitchState.ON && remoteVideoStreamStatus == SwitchState.ON
            }
        }

    override fun toString(): String =
        "RemoteStreamInfo(streamId='$streamId', remoteAudioStreamStatus=$remoteAudioStreamStatus, remoteVideoStreamStatus=$remoteVideoStreamStatus, callType=$callType, steamIsReady=$isStreamReady)"

    companion object {
        const val stabilityMarker = 8
    }

}
