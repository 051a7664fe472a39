package unnamed

import android.content.Context
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseActivity

/** The IM side's settings as the log upload reads them: the app, its open activities, the log folder. */
object ImSettings {
    val appContext: Context? get() = BMApplication.getAppContext()

    /** The open activities, the first one shows the upload's result. */
    val activities = mutableListOf<BaseActivity>()

    /** The folder of the app's logs (AppConfig.appLogRoot), ending with a separator. */
    val logDir: String get() = AppConfig.appLogRoot ?: ""
}
