package unnamed

import android.content.res.Resources

/** The screen's width and dp units, for views drawn without a window at hand. */
object ScreenUtils {
    @JvmField
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(dp: Int): Int = CommonUtils.dp2px(dp)
}
