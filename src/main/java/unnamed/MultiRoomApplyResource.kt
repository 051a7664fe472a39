/*
 * Sends a multi-person broadcast application through the repository and returns the reply as an
 * entity that also records what was requested.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MultiRoomApply.MultiRoomApplyReq
import com.aig.pepper.proto.MultiRoomApply.MultiRoomApplyRes
import com.jalberex.video.chat.api.SNBResource
import com.lucky.voice.vo.MultiRoomApplyEntity

/**
 * 处理多人开播申请
 */
class MultiRoomApplyResource(
    private val req: MultiRoomApplyReq,
    private val repository: MultiRoomRepository,
    appExecutors: AppExecutors
) : SNBResource<MultiRoomApplyRes, MultiRoomApplyEntity>(appExecutors) {
    /**
     * The index and opt type come from the request, not the reply, so the caller can match the
     * result to the request it sent.
     */
    override fun convert(response: ApiResponse<MultiRoomApplyRes>): MultiRoomApplyEntity {
        return MultiRoomApplyEntity(response.data).apply {
            setIndex(req.index)
            setOptType(req.optType)
        }
    }

    override fun createCall(): LiveData<ApiResult2<MultiRoomApplyRes>> {
        return repository.service.apply(req)
    }
}
