/*
 * Sends a live-room invitation through the repository and wraps the reply in an entity that also
 * carries fields from the original request.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MultiRoomInvite.MultiRoomInviteReq
import com.aig.pepper.proto.MultiRoomInvite.MultiRoomInviteRes
import com.jalberex.video.chat.api.SNBResource
import com.lucky.voice.vo.MultiRoomInviteEntity

/**
 * 处理直播间邀请
 */
class MultiRoomInviteResource(
    private val request: MultiRoomInviteReq,
    private val repository: MultiRoomRepository,
    appExecutors: AppExecutors
) : SNBResource<MultiRoomInviteRes, MultiRoomInviteEntity>(appExecutors) {
    /**
     * The invitee id and opt type are copied from the request onto the entity as uid and invite
     * action, because the reply alone is not used for them.
     */
    override fun convert(response: ApiResponse<MultiRoomInviteRes>): MultiRoomInviteEntity {
        return MultiRoomInviteEntity(response.data).apply {
            setUid(request.inviteId)
            setInviteAction(request.optType)
        }
    }

    override fun createCall(): LiveData<ApiResult2<MultiRoomInviteRes>> {
        return repository.service.invite(request)
    }
}
