/*
 * Sends an uncaught coroutine exception to every CoroutineExceptionHandler found by ServiceLoader,
 * then to the current thread's uncaught-exception handler. The handlers are loaded once into a
 * list when this file's top-level state initializes.
 */
package unnamed

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

val handlers: List<CoroutineExceptionHandler>
        = ServiceLoader.load(
    CoroutineExceptionHandler::class.java,
    CoroutineExceptionHandler::class.java.classLoader
).iterator().asSequence().toList()

fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, mergeExceptions(exception, t))
        }
    }
    // Last attempt
    val currentThread = Thread.currentThread()
    // The original always reaches the thread handler last, with a ContextException added as
    // suppressed; runCatching keeps a failing addSuppressed from blocking that.
    runCatching {
        exception.addSuppressed(ContextException(context))
    }
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
