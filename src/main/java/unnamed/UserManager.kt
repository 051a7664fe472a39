package unnamed

import android.content.SharedPreferences
import com.jalberex.video.chat.business.message.im.ChatCenter

/**
 * The app's view of the signed-in user, read from [AccountSession].
 */
object UserManager {
    data class UserInfo(val uid: Long, val username: String, val avatar: String, val gender: Int)

    fun getAccount(): AccountSession = AccountSession

    /** The signed-in user's id; 0 while nobody is signed in. */
    fun getUid(): Long = AccountSession.currentUid()

    @get:JvmName("userId") // getUserId() below is called too
    val userId: Long get() = getUid()

    fun getUidOrNull(): Long? = AccountSession.getUserId()

    fun getUserId(): Long = getUid()

    /** Signs the account out: the IM client logs out and forgets its pull versions, and the uid, token, type and balance are dropped. */
    fun logout() {
        IMManager.createInstance().logoutIM()
        IMManager.msgVersion = 0L
        IMManager.locateVersion = 0L
        0L.putMmkvValue("uid")
        "".putMmkvValue("userToken")
        0L.putMmkvValue("userType")
        AccountSession.updateDiamond(0L)
    }

    /** The signed-in user's id as the IM names the account; empty while nobody is signed in. */
    fun getAccountId(): String = getUidOrNull()?.toString() ?: ""

    fun getAccessToken(): String? = AccountSession.token()

    /** Null while nobody is signed in. */
    fun getUserInfo(): UserInfo? = AccountSession.getUserId()?.let {
        UserInfo(it, "username".getMmkvValue(""), "avatar".getMmkvValue(""), "gender".getMmkvValue(0))
    }

    fun userMmkvId(): String = AccountSession.getMmkvName()

    fun getSharedPreferences(): SharedPreferences = AccountSession.getDefaultPreferences()

    /** Set for the account by the server; a user who pays the higher match price. */
    fun isHighPriceUser(): Boolean = "high_price_user".getMmkvValue(false)

    /** Whether the main page opens on its first tab; so unless the server said otherwise. */
    fun isFirstTabDefault(): Boolean = "first_tab_default".getMmkvValue(true)

    /** Whether a match partner's video plays with its sound; so unless the user turned it off. */
    fun isSoundOn(): Boolean = "sound_on".getMmkvValue(true)

    fun currentUserId(): Long = getUid()

    /** Whether the user has a conversation with [uid]. */
    fun isChattingPeople(uid: Long): Boolean =
        ChatCenter.messageDao?.getMessageListByChat(uid) != null

    /** Whether the account is a VIP, as the server set it. */
    fun isVip(): Boolean = "is_vip".getMmkvValue(false)
}
