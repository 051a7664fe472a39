package unnamed

import android.content.res.Resources
import android.view.View
import com.jalberex.video.chat.BMApplication

/**
 * App-wide helpers: screen units and layout direction.
 */
object CommonUtils {

    /** Uses system density and truncates: 10dp at density 2.75 gives 27. */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The app's layout runs right to left. */
    fun isRtl(): Boolean =
        BMApplication.getAppContext().resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
