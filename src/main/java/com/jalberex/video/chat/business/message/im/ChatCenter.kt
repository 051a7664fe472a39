package com.jalberex.video.chat.business.message.im

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.aig.pepper.proto.UserProfileInfo
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.business.message.vo.MessageListEntity
import com.jalberex.video.chat.db.DBManager
import com.quavalin.ppim.remote.MessageTask
import java.util.concurrent.ConcurrentHashMap
import unnamed.CommandConstants
import unnamed.IMMessageSender
import unnamed.MessageConverter
import unnamed.MessageDao
import unnamed.UserManager

/**
 * The chats: messages received from the IM are stored (once each) with their conversation and
 * posted to [receivedMessage], [messageLiveData] and [newMessageLiveData] (scripted ones only to
 * [messageLiveData]); messages the user sends
 * are stored, posted to [messageLiveData] and sent through the IM, their send status kept. Also the
 * store of other users: profiles fetched elsewhere, kept by uid for the chat pages, and brief
 * profiles in the database.
 */
object ChatCenter {
    /** The send status of a message the IM did not take (sending: STATUS_PENDING, sent: FLAG_TWO). */
    const val SEND_FAILED = 2

    private val userProfiles = ConcurrentHashMap<Long, UserProfileInfo.UserProfile>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Each message received from the IM. */
    val receivedMessage = MutableLiveData<ChatEntity?>()

    /** Each message of the chats, received or sent. */
    val messageLiveData = MutableLiveData<ChatEntity?>()

    /** Each message received and newly stored. */
    val newMessageLiveData = MutableLiveData<ChatEntity?>()

    /** Turns a message's body into its content. */
    val messageContext = MessageConverter

    val messageDao: MessageDao? get() = DBManager.database?.messageDao()

    @JvmStatic
    fun saveUserProfile(profile: UserProfileInfo.UserProfile) {
        userProfiles[profile.uid] = profile
    }

    fun cacheBriefProfiles(profiles: List<BriefProfileEntity>) {
        DBManager.database?.briefProfileDao()?.insertBriefProfiles(profiles)
    }

    /** Whether the chat with [uid] is pinned. */
    fun isTopChat(uid: Long): Boolean = (messageDao?.getMessageListByChat(uid)?.topFlag ?: 0) != 0

    /** The latest [count] messages of the chat with [uid] before [beforeTime] (all when null), oldest first. */
    fun loadChatList(uid: Long, beforeTime: Long?, count: Int): List<ChatEntity>? =
        messageDao?.getUnreadChatsBefore(uid, beforeTime ?: Long.MAX_VALUE, count)?.reversed()
            ?.onEach { MessageConverter.attachContent(it) }

    /** Stores a received message (one already stored is left) and posts it. */
    fun receiveMessage(chat: ChatEntity) {
        if (!saveChat(chat)) return
        post(receivedMessage, chat)
        post(newMessageLiveData, chat)
    }

    /**
     * Stores a message from another user into its chat, unless it is there already, and posts it
     * to [messageLiveData]; true if it was new.
     */
    fun saveChat(chat: ChatEntity): Boolean {
        val dao = messageDao ?: return false
        synchronized(this) {
            if (dao.getChatByMsgId(chat.msgId) != null) return false
            chat.id = dao.insertChat(chat)
        }
        updateConversation(dao, chat, unread = chat.sendUid != UserManager.getUid())
        post(messageLiveData, chat)
        return true
    }

    /** Stores [chat] as sending, posts it and sends it; its send status becomes sent or failed. */
    fun sendMessage(chat: ChatEntity) {
        val dao = messageDao ?: return
        chat.sendStatus = CommandConstants.STATUS_PENDING
        chat.id = dao.insertChat(chat)
        updateConversation(dao, chat, unread = false)
        post(messageLiveData, chat)
        IMMessageSender.sendTextMessage(object : MessageTask(MessageConverter.toAigMessage(chat)) {
            override fun onTaskEnd(errorCode: Int) {
                PPLog.d("ChatCenter", "send ${chat.msgId}: $errorCode")
                chat.sendStatus = if (errorCode == 0) CommandConstants.FLAG_TWO else SEND_FAILED
                dao.updateChat(chat)
                post(messageLiveData, chat)
            }
        })
    }

    /** The conversation with the chat's other side: its latest time, and one more unread for [unread]. */
    private fun updateConversation(dao: MessageDao, chat: ChatEntity, unread: Boolean) = synchronized(this) {
        val conversation = dao.getMessageListByChat(chat.chatWithId) ?: MessageListEntity().apply { chatWithId = chat.chatWithId }
        conversation.receiveTime = maxOf(conversation.receiveTime, chat.receiveTime)
        if (unread) conversation.badge++
        dao.insertMessageList(conversation)
    }

    private fun post(liveData: MutableLiveData<ChatEntity?>, chat: ChatEntity) {
        mainHandler.post { liveData.value = chat }
    }
}
