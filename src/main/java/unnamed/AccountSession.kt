package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication

/**
 * The signed-in account as the device keeps it: its id, token and diamonds in the default store
 * (the keys [SpToMmkvMigrator] copies there), its own settings in the store named after its id,
 * and the deep link the app was opened with.
 */
object AccountSession {
    val instance get() = this

    var deepLink: String? = null

    /** The base of the account's H5 pages. */
    var h5BaseUrl = AppConfig.h5BaseUrl

    /** Null while nobody is signed in (the stored uid is 0). */
    fun getUserId(): Long? = "uid".getMmkvValue(0L).takeIf { it != 0L }

    fun token(): String? = "userToken".getMmkvValue("").ifEmpty { null }

    fun currentUid(): Long = getUserId() ?: 0L

    fun updateProfile(profile: UserProfileInfo.UserProfile) {
        profile.uid.putMmkvValue("uid")
    }

    fun updateDiamond(diamond: Long) {
        diamond.putMmkvValue("diamond")
        balanceLiveData.postValue(diamond)
    }

    /** The account's diamonds; null while nobody is signed in. */
    fun diamondBalance(): Long? = getUserId()?.let { "diamond".getMmkvValue(0L) }

    /** Whether the account has diamonds left to pay for a call. */
    fun hasEnoughBalance(): Boolean = "diamond".getMmkvValue(0L) > 0

    fun setVipSupportInfo(json: String) {
        json.putMmkvValue("vip_support_info")
    }

    /** The name of the signed-in user's own preferences file and store: the user id, or "0". */
    fun getUserSpName(): String = getUserId()?.toString() ?: "0"

    fun getMmkvName(): String = getUserSpName()

    fun getDefaultPreferences(): SharedPreferences =
        getPreferences(BMApplication.getAppContext().packageName + "_preferences")

    fun getPreferences(name: String): SharedPreferences =
        BMApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun uid(): Long = currentUid()

    /** The password the account signed in with. */
    fun password(): String = "password".getMmkvValue("")

    /** The account's country code. */
    fun countryCode(): String = "country".getMmkvValue("")

    /** The account's language, as messages name it. */
    fun getMultilang(): String = "language".getMmkvValue("")

    /** The account's diamonds as [updateDiamond] last set them. */
    val balanceLiveData = MutableLiveData<Long>()

    private val sampleTick = AtomicLong()

    /** A counter that goes up by one at each call, for the checks that apply to every other event. */
    fun nextSampleTick(): Long = sampleTick.incrementAndGet()
}
