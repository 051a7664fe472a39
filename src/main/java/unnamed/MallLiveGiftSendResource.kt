/*
 * Sends a live-room gift request through the repository's service and returns the reply unchanged,
 * optionally refreshing the user's level first.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallLiveGiftSend.MallLiveGiftSendReq
import com.aig.pepper.proto.MallLiveGiftSend.MallLiveGiftSendRes
import com.jalberex.video.chat.api.SNBResource

class MallLiveGiftSendResource(
    private val updateUserLevel: Boolean,
    private val repository: MultiRoomRepository,
    private val request: MallLiveGiftSendReq,
    appExecutors: AppExecutors
) : SNBResource<MallLiveGiftSendRes, MallLiveGiftSendRes>(appExecutors) {
    override fun convert(response: ApiResponse<MallLiveGiftSendRes>): MallLiveGiftSendRes {
        // The level refresh runs only when the flag is set and the reply code is 0. In every case
        // the same response data is returned.
        if (updateUserLevel && response.data.code == 0) {
            LevelNoticeManager.refreshUserLevel()
        }
        return response.data
    }


    override fun createCall(): LiveData<ApiResult2<MallLiveGiftSendRes>> {
        return repository.service.liveGiftSend(request)
    }

}
