package unnamed

import android.app.Activity
import com.cuteupro.videochat.R

/**
 * The status bar of the app's plain pages: the page colour, dark icons, content below it.
 */
object StatusBarUtil {

    fun setStatusBar(activity: Activity) {
        SystemBarHelper.with(activity)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorPrimary)
            .init()
    }
}
