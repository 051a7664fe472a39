package unnamed

import android.app.Activity
import com.jalberex.video.chat.BMApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's settings that its managers share.
 */
object ImSettings {
    /** The app's live activities, oldest first; BMApplication adds each on creation and drops it when destroyed. */
    val activities: MutableList<Activity> = CopyOnWriteArrayList()

    /** Where the gifts' downloaded animations and sounds lie (each ends with a separator). */
    val giftAnimDir: String get() = BMApplication.getAppContext().filesDir.path + "/gift/anim/"
    val giftAudioDir: String get() = BMApplication.getAppContext().filesDir.path + "/gift/audio/"
}
