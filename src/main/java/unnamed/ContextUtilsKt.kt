/*
 * Wraps the given context in a new ContextHelper, callable on any receiver.
 */
package unnamed

import android.content.Context

fun <T> T.toHelper(context: Context): ContextHelper = ContextHelper(context)
