package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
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

    /** Opens [activity] with [extras]; from a context that is no activity, in a new task. */
    fun navigate(context: Context, activity: Class<*>, extras: Bundle?) {
        val intent = Intent(context, activity)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

typealias Navigator = Navigation

/** Opens [activity] from [context]. */
fun launchActivity(context: Context, activity: Class<*>) = context.startActivity(Intent(context, activity))
