package unnamed

import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.MsgNormalEntity
import com.jalberex.video.chat.business.strategy.vo.StrategyReqRes
import com.jalberex.video.chat.business.strategy.vo.StrategyUserInfoEntity
import com.jalberex.video.chat.db.DBManager
import java.security.MessageDigest

/**
 * Keeps a strategy's messages: each becomes a chat from the strategy's user, due at its time, and
 * a strategy record (with, for a question, the replies to each of its answers).
 */
object StrategyMessageStore {

    /** Fills [chat] as [message] that [user] sends the signed-in user, due at its time. */
    fun buildMessage(chat: ChatEntity, message: MsgNormalEntity, user: StrategyUserInfoEntity): ChatEntity {
        val uid = UserManager.currentUserId()
        chat.msgId = "strategy-" + user.uid + "-" + uid + "_" + hashKey(StrategyDispatcher.gson.toJson(message))
        chat.type = message.chat_msg_type.toInt()
        chat.sendUid = user.uid
        chat.chatWithId = user.uid
        chat.receiver = uid
        chat.revokeSeconds = message.undo_second.toLong()
        chat.receiveTime = message.delay_millinTime
        chat.cc = AccountSession.countryCode()
        chat.multilang = AccountSession.getMultilang()
        chat.sendStatus = CommandConstants.LIMIT_PAGE
        chat.readFlag = CommandConstants.RESULT_OK
        return chat
    }

    /**
     * Stores [chat] and its strategy record, unless a record of it is there already; [flow] is a
     * question's replies by trigger text and answer.
     */
    fun saveMessage(chat: ChatEntity, flow: HashMap<String, HashMap<String, ArrayList<Any>>>?, res: StrategyReqRes?) {
        val dao = DBManager.getDao(MessageDao::class.java)
        if (dao.getStrategyByMsg(chat.msgId, chat.chatWithId) != null) return
        dao.insertStrategy(StrategyHistoryEntity().apply {
            msgId = chat.msgId
            chatWithId = chat.chatWithId
            receiveTime = chat.receiveTime
            strategyType = res?.strategyType ?: 0
            content = StrategyDispatcher.gson.toJson(chat)
            payload = flow?.let { StrategyDispatcher.gson.toJson(it) }
        })
        ChatCenter.saveChat(chat)
    }
}

/** The MD5 of [text], in hex. */
fun hashKey(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
