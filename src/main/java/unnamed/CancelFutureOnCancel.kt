/*
 * Cancels the held future when handled with a non-null cause, passing false so a running task is
 * not interrupted; a null cause leaves the future alone.
 */
package unnamed

import java.util.concurrent.Future

class CancelFutureOnCancel(
        private val future: Future<*>
) : AbstractLiveRoomBase() {
    override fun handle(cause: Throwable?) {
        if (cause != null) future.cancel(false)
    }
    override fun invoke(cause: Throwable?) = handle(cause)
    override fun toString() = "CancelFutureOnCancel[$future]"
}
