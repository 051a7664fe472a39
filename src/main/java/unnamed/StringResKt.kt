package unnamed

import androidx.annotation.StringRes
import com.jalberex.video.chat.BMApplication

/** The app's string [id] formatted with [args]. */
fun formatStringRes(@StringRes id: Int, vararg args: Any): String = BMApplication.getAppContext().getString(id, *args)
