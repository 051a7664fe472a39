package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong
import com.aig.pepper.proto.UserProfileInfo
import com.jalberex.video.chat.BMApplication
import org.json.JSONObject

/**
 * The signed-in account as the device keeps it: its id, token and diamonds in the default store
 * (the keys [SpToMmkvMigrator] copies there), its own settings in the store named after its id,
 * and the deep link the app was opened with.
 */
object AccountSession {
    val instance get() = this

    val sessionInstance get() = this

    var deepLink: String? = null

    /** Null while nobody is signed in (the stored uid is 0). */
    fun getUserId(): Long? = "uid".getMmkvValue(0L).takeIf { it != 0L }

    fun token(): String? = "userToken".getMmkvValue("").ifEmpty { null }

    fun currentUid(): Long = getUserId() ?: 0L

    /** How often the account uploaded its logs on [date] (yyyyMMdd). */
    fun getLogUploadCount(date: String): Int = "log_upload_count_$date".getMmkvValue(0)

    /** Counts one more upload of the account's logs on [date]. */
    @Synchronized
    fun addLogUploadCount(date: String) {
        (getLogUploadCount(date) + 1).putMmkvValue("log_upload_count_$date")
    }

    /** The account's type as the server gave it (2: shown recommended users in place of live hosts). */
    fun userType(): Int = "userType".getMmkvValue(0L).toInt()

    fun updateProfile(profile: UserProfileInfo.UserProfile) {
        profile.uid.putMmkvValue("uid")
    }

    fun updateDiamond(diamond: Long) {
        diamond.putMmkvValue("assetDiamond")
        balanceLiveData.postValue(diamond)
    }

    /** The account's diamonds; null while nobody is signed in. */
    fun diamondBalance(): Long? = getUserId()?.let { "assetDiamond".getMmkvValue(0L) }

    /** Whether the account has diamonds left to pay for a call. */
    fun hasEnoughBalance(): Boolean = "assetDiamond".getMmkvValue(0L) > 0

    /** The server's time of the gift list the device holds; 0 for none. */
    fun getGiftTimestamp(): Long? = "gift_timestamp".getMmkvValue(0L)

    fun setGiftTimestamp(timestamp: Long) {
        timestamp.putMmkvValue("gift_timestamp")
    }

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

    /** The account's country code, "" while none is known. */
    fun countryCode(): String = "country".getMmkvValue("")

    /** The account's language, as messages name it. */
    fun getMultilang(): String = "language".getMmkvValue("")

    /** The account's diamonds as [updateDiamond] last set them. */
    val balanceLiveData = MutableLiveData<Long>()

    private val sampleTick = AtomicLong()

    /** A counter that goes up by one at each call, for the checks that apply to every other event. */
    fun nextSampleTick(): Long = sampleTick.incrementAndGet()
    /** The local-develop account settings (JSON: country "code", "userType"), or null while none are kept. */
    /** The device's last coordinates, kept as texts under the keys [SpToMmkvMigrator] copies. */
    fun saveLocation(latitude: Double, longitude: Double) {
        latitude.toString().putMmkvValue("latitude")
        longitude.toString().putMmkvValue("longitude")
    }

    fun getLocalInfo(): JSONObject? = "local_info".getMmkvValue("").ifEmpty { null }?.let(::JSONObject)
}
