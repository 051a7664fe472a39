/*
 * Routes an uncaught coroutine exception to the CoroutineExceptionHandler in its context when one
 * is present, and otherwise to handleUncaughtException. If that handler itself throws, both
 * throwables are merged and passed to handleUncaughtException instead. createHandler wraps a plain
 * lambda as such a handler element.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun handleUncaught(context: CoroutineContext, exception: Throwable) {
    try {
        // The return inside let ends the function once the installed handler has run, so the
        // fallback call at the end is reached only when the context holds no handler.
        context[CoroutineExceptionHandler]?.let { 
            it.handleException(context, exception) 
            return
        }
    } catch (t: Throwable) {
        handleUncaughtException(
            context, 
            mergeExceptions(exception, t)
        )
        return
    }
    handleUncaughtException(context, exception)
}

fun mergeExceptions(
    originalException: Throwable,
    thrownException: Throwable
): Throwable {
    // When the handler rethrows the very same object, it is passed on unwrapped so it does not end
    // up as both cause and suppressed exception.
    if (originalException === thrownException) return originalException
    return RuntimeException(
        "Exception while trying to handle coroutine exception",
        thrownException
    ).apply {
        addSuppressed(originalException)
    }
}

inline fun createHandler(
    crossinline handler: (CoroutineContext, Throwable) -> Unit
): CoroutineExceptionHandler {
    // Registering under the CoroutineExceptionHandler key is what lets a lookup like
    // context[CoroutineExceptionHandler] find this object.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handler(context, exception)
        }
    }
}
