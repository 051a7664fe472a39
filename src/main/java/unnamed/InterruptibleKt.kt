package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

private const val STATE_NEW = 0

private const val STATE_ACTIVE = 1

private const val STATE_COMPLETE = 2

private const val STATE_CANCELLED = 3

/**
 * Executes a block which contains a potentially interruptible
 * blocking call (typically classic blocking IO API)
 * and tracks its cancellation and finishing states.
 * Any coroutine cancellation attempt would result in relevant `Thread.interrupt` call.
 */
suspend fun <T> runInterruptible(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) {
    runBlockingInterruptibly(coroutineContext, block)
}

private fun <T> runBlockingInterruptibly(
    coroutineContext: CoroutineContext,
    block: () -> T
): T {
    try {
        val contour = cancellabledInterruptible(coroutineContext.job)
        contour.setup()
        // clearInterrupt runs in finally, so it runs whether block returns or throws.
        try {
            return block()
        } finally {
            contour.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").also { it.initCause(e) }
    }
}
