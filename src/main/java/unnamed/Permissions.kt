package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Marks a class whose methods need runtime permissions; its `…WithPermissionCheck()` functions
 * ask for them first.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RuntimePermissions

/**
 * The permissions a method needs before it may run.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class NeedsPermission(vararg val value: String)

object PermissionUtils {

    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty result (the request was interrupted) grants nothing.
     */
    fun verifyPermissions(vararg grantResults: Int): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
