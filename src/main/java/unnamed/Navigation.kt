package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Opens another screen of the app from a fragment.
 */
object Navigation {

    fun launchActivity(fragment: Fragment, activity: KClass<*>) =
        launchActivityClass(fragment, activity.java)

    fun launchActivityClass(fragment: Fragment, activity: Class<*>) =
        fragment.startActivity(Intent(fragment.requireContext(), activity))
}

/** Opens [activity] from [context]. */
fun launchActivity(context: Context, activity: Class<*>) = context.startActivity(Intent(context, activity))
