package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseActivity
import com.quavalin.ppim.remote.IMProfile

/**
 * The IM client's settings and state in this process: whether IM is on ([imEnabled], set once the
 * client is connected) or logging in, the profile it logged in with, what it tells the server of
 * the device, the app's open activities (last on top) with whether the live page is in front, and
 * the folder of the app's logs and the path of the buried points.
 */
object ImSettings {
    @Volatile
    var imEnabled = false

    @Volatile
    var loginInProgress = false

    var imProfile: IMProfile? = null

    /** The IM features the client asks for: none beyond messages. */
    var feature = 0

    val context: Context? get() = BMApplication.getAppContext()

    val appContext: Context? get() = context

    @get:SuppressLint("HardwareIds")
    val deviceId: String
        get() = Settings.Secure.getString(BMApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val language: String get() = AccountSession.getMultilang()

    /** The app's language as LocaleUtils picked it ("" until it did). */
    @JvmField
    var languageTag: String = ""

    fun getLanguageTag(): String = languageTag

    val activityStack = ArrayList<Activity>()

    /** The open activities of the app's own base class, as the log upload and level notices use them. */
    val activities: List<BaseActivity> get() = activityStack.filterIsInstance<BaseActivity>()

    /** The folder of the app's logs (AppConfig.appLogRoot), ending with a separator. */
    val logDir: String get() = AppConfig.appLogRoot ?: ""

    var isLiveForeground = false

    /** Where the buried points go: the event service's batch path. */
    const val buriedPointPath = "aig-event-rest/event/batch"

    /**
     * Keeps [activityStack] as the app's activities open and close; [onForeground] is told when the
     * app comes to the foreground (its first activity started) and goes to the background (its last stopped).
     */
    fun trackActivities(application: Application, onForeground: (Boolean) -> Unit) {
        var started = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) onForeground(true)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) onForeground(false)
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Where the gifts' downloaded animations and sounds lie (each ends with a separator). */
    val giftAnimDir: String get() = BMApplication.getAppContext().filesDir.path + "/gift/anim/"
    val giftAudioDir: String get() = BMApplication.getAppContext().filesDir.path + "/gift/audio/"
}
