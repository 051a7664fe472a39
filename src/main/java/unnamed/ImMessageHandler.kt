package unnamed

import android.content.Context
import com.aig.cloud.im.proto.AigIMMessage
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.quavalin.ppim.remote.IMMessageListener

/**
 * Each message the IM delivers becomes a chat ([MessageConverter]) that [ChatCenter] stores and
 * posts; its version tells [IMManager] whether messages before it (the account's, or for receiver
 * 0 its country's) are still to pull. A message the app cannot read is skipped (logged), so the
 * connection and the messages after it stay.
 */
class ImMessageHandler(context: Context) : IMMessageListener {
    override fun onReceive(message: AigIMMessage.AigMessage) {
        val chat = try {
            MessageConverter.toChatEntity(message)
        } catch (e: Exception) {
            PPLog.e(AppConfig.imTag, "skipped unreadable message ${message.msgId} (cmd ${message.cmd}): $e")
            return
        }
        MessageConverter.applyRevokeSeconds(chat)
        ChatCenter.receiveMessage(chat)
        val im = IMManager.createInstance()
        if (message.receiver == 0L) im.updateLocateVersion(message.msgVersion, true) else im.pullUserMsg(message.msgVersion, true)
    }
}
