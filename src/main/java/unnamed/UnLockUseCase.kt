/*
 * Runs the unlock repository's calls and one gift rule on Dispatchers.IO, logging key results.
 * trySendSpecialGiftToPrincess checks, in order, the gift balance, that peerUid is a chatting
 * contact and that the user is not VIP, and then asks canSendSpecialGift before sending. That
 * check says yes when no earlier pending chats exist, or when the message just before curMsgId was
 * not sent by the current user.
 */
package unnamed

import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.proto.MallImUnlock
import com.cig.log.PPLog
import com.jalberex.video.chat.business.message.im.ChatCenter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnLockUseCase @Inject constructor(
    private val repo: UnLockRepository
) : BaseState() {
    suspend fun isUnLock(uid: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val isUnLock = repo.isUnlock(uid)
            PPLog.i(TAG, "isUnLock:$isUnLock")
            return@withContext isUnLock
        }
    }

    suspend fun canSendSpecialGift(uid: Long, curMsgId: String): Boolean {
        return withContext(Dispatchers.IO) {
            // 查询前20条消息
            val lastEightMessages =
                ChatCenter.messageDao?.getPendingChats(uid, System.currentTimeMillis(), 20, curMsgId)
            if (lastEightMessages == null || lastEightMessages.isEmpty()) {
                PPLog.i(TAG, "第一次发送内容，给一个特殊礼物")
                return@withContext true
            }
            val response = ChatCenter.loadChatList(uid, null, 20)
            if (response == null || response.isEmpty()) {
                return@withContext false
            }
            // With loaded list [A, B, C] and curMsgId C, index is 2 and the sender of B is
            // checked. A missing msgId gives index -1 and preIndex -2, and a first message gives
            // preIndex -1; both fail the range check and fall through to false.
            val index = response.indexOfFirst { it.msgId == curMsgId }
            val preIndex = index - 1
            if (preIndex >= 0 && preIndex < response.size) {
                val msgSendUid = response[preIndex].sendUid
                val curUid = UserManager.getUid()
                // An unknown current uid also counts as the other side's message.
                if (curUid == null || msgSendUid != curUid) {
                    PPLog.i(TAG, "成轮")
                    return@withContext true
                }
            }
            false
        }
    }

    suspend fun trySendSpecialGiftToPrincess(uid: Long, peerUid: Long, curMsgId: String) {
        withContext(Dispatchers.IO) {
            if (!repo.hasSpecialGiftBalance(uid)) {
                PPLog.i(TAG, "hasSpecialGiftBalance false")
                return@withContext
            }
            if (!UserManager.isChattingPeople(peerUid)) {
                PPLog.i(TAG, "isChattingPeople false")
                return@withContext
            }
            // vip不发
            if (UserManager.isVip()) {
                PPLog.i(TAG, "VIP 不发送特殊礼物")
                return@withContext
            }
            // The ApiResult of sendSpecialGift is dropped, so callers learn nothing about whether
            // the gift went out.
            if (canSendSpecialGift(uid, curMsgId)) {
                sendSpecialGift(uid)
            }
        }
    }

    suspend fun sendSpecialGift(uid: Long): ApiResult<BarfiChatGift.Res> {
        return withContext(Dispatchers.IO) {
            PPLog.i(TAG, "sendSpecialGift")
            repo.sendSpecialGift(uid)
        }
    }

    suspend fun hasFreeTicket(): Boolean {
        return withContext(Dispatchers.IO) {
            val response = repo.getUnLockTicketCount()
            // Any non-success result, or a count of zero, gives false.
            response is ApiSuccess && response.data.count > 0
        }
    }

    suspend fun unLockChat(uid: Long): ApiResult<MallImUnlock.MallImUnlockRes> {
        return withContext(Dispatchers.IO) {
            repo.unLock(uid)
        }
    }

    companion object {
        const val TAG = "UnLockUseCase"
    }
}
