package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Status and navigation bar set-up for one activity: collect the options, then [init] applies
 * them to the window. With fitsSystemWindows the content stays below the status bar, else it is
 * laid out behind it.
 */
class SystemBarHelper private constructor(private val activity: Activity) {

    private var fitsSystemWindows = false
    private var statusBarDarkFont = false
    @ColorRes
    private var statusBarColor = 0
    @ColorRes
    private var navigationBarColor = 0

    fun fitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }

    fun statusBarDarkFont(dark: Boolean) = apply { statusBarDarkFont = dark }

    fun statusBarColor(@ColorRes color: Int) = apply { statusBarColor = color }

    fun navigationBarColor(@ColorRes color: Int) = apply { navigationBarColor = color }

    fun init() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (statusBarColor != 0) window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        if (navigationBarColor != 0) window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor)
        var flags = View.SYSTEM_UI_FLAG_VISIBLE
        if (!fitsSystemWindows) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        fun with(activity: Activity) = SystemBarHelper(activity)
    }
}
