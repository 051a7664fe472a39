package unnamed

import android.content.Context
import com.jalberex.video.chat.BMApplication

/**
 * The application's context, from the app class's holder.
 */
object AppContextProvider {
    fun getContext(app: BMApplication.Companion): Context = app.getContext()

    fun get(app: BMApplication): Context = app.applicationContext
    fun getAppContext(app: BMApplication.Companion): Context = app.getAppContext()

    /** The context a toast from outside an activity is shown with: the app's own. */
    fun wrap(context: Context): Context = context
}
