/*
 * Sends a voice-room gift by building the protobuf request from a VoiceGiftSendReq. A successful
 * reply can refresh the user's level.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.MallVoiceRoomGiftSend
import com.jalberex.video.chat.api.SNBResource
import com.lucky.voice.vo.VoiceGiftSendReq

class MallVoiceRoomGiftSendResource(
    private val updateUserLevel: Boolean,
    private val repository: MultiRoomRepository,
    private val req: VoiceGiftSendReq,
    appExecutors: AppExecutors
) : SNBResource<MallVoiceRoomGiftSend.Res, MallVoiceRoomGiftSend.Res>(appExecutors) {

    override fun createCall(): LiveData<ApiResult2<MallVoiceRoomGiftSend.Res>> {
        // Copies each field of the app-side request into a new MallVoiceRoomGiftSend.Req.
        // Receivers are appended with addAll, so the list is added as a whole. The request is
        // rebuilt on every createCall.
        val lite = MallVoiceRoomGiftSend.Req.newBuilder()
            .setSid(req.sid)
            .setGiftId(req.giftId)
            .setRoomId(req.roomId)
            .addAllReceiverList(req.receiverList)
            .setTransactionId(req.transactionId)
            .setAmount(req.amount)
            .setSource(req.source)
            .setBackpackTransactionId(req.backpackTransactionId)
            .setLiveUniqueId(req.liveUniqueId)
            .build()
        return repository.service.voiceRoomGiftSend(lite)
    }

    override fun convert(response: ApiResponse<MallVoiceRoomGiftSend.Res>): MallVoiceRoomGiftSend.Res {
        // The refresh needs both the flag and a code of 0. Either way the reply is returned
        // unchanged.
        if (updateUserLevel && response.data.code == 0) {
            LevelNoticeManager.refreshUserLevel()
        }
        return response.data
    }
}
