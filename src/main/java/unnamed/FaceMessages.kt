package unnamed

import com.aig.cloud.im.proto.AigIMContent
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.quavalin.ppim.utils.IMUtils

/** The other side of a chat message: its receiver when the user sent it, else its sender. */
object ChatUidHelper {
    fun getOppositeUid(chat: ChatEntity): Long = if (chat.sendUid == UserConfigs.getMyUid()) chat.receiver else chat.sendUid
}

/** The size of the camera texture the face is looked for in. */
object FaceDetectConfig {
    @Volatile
    var textureWidth = 0

    @Volatile
    var textureHeight = 0
}

/** The message (2096) that tells the partner of a call whether the user's face is seen. */
object FaceMessageBuilder {
    /** [type] 1: a face, 2: none. */
    fun build(multiLiveId: Long, oppositeUid: Long, type: Int): ChatEntity = ChatEntity().apply {
        cmd = NoFaceReceiveUseCase.NO_FACE_CMD
        body = AigIMContent.VideoCheckFace.newBuilder().setHaveFace(if (type == 1) 1 else 0).build().toByteString()
        msgId = IMUtils.getMID()
        sendUid = UserConfigs.getMyUid()
        receiver = oppositeUid
        chatWithId = oppositeUid
        receiveTime = System.currentTimeMillis()
    }
}

/** Tracks each face status sent to a partner. */
object FaceStatusReporter {
    fun report(oppositeUid: String, userName: String?, type: Int) {
        Analytics.logEvent("face_status", "$oppositeUid $userName $type")
    }
}
