/*
 * Sends a multi-person broadcast mute request and wraps the reply in an entity that carries the
 * request's own parameters.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MultiRoomMute.MultiRoomMuteReq
import com.aig.pepper.proto.MultiRoomMute.MultiRoomMuteRes
import com.jalberex.video.chat.api.SNBResource
import com.lucky.voice.vo.MultiRoomMuteEntity

/**
 * 多人开播静音
 */
class MultiRoomMuteResource(
    private val req: MultiRoomMuteReq,
    private val repository: MultiRoomRepository,
    appExecutors: AppExecutors
) : SNBResource<MultiRoomMuteRes, MultiRoomMuteEntity>(appExecutors) {
    /**
     * The mute id, mute type, opt type and index are all taken from the request, so the entity
     * describes which mute operation this reply answers.
     */
    override fun convert(response: ApiResponse<MultiRoomMuteRes>): MultiRoomMuteEntity {
        return MultiRoomMuteEntity(response.data).apply {
            setMuteId(req.muteId)
            setMuteType(req.muteType)
            setOptType(req.optType)
            setIndex(req.index)
        }
    }

    override fun createCall(): LiveData<ApiResult2<MultiRoomMuteRes>> {
        return repository.service.mute(req)
    }
}
