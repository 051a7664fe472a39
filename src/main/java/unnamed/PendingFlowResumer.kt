/*
 * A slot that tracks one waiter's position in a SharedFlowImpl, where a timestamp of -1 means the
 * slot is free. offerTimestamp claims the slot only once, and takeResumers frees it and returns
 * the continuations gathered since that timestamp.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class PendingFlowResumer : AbstractSlot<SharedFlowImpl<*>>() {
    @JvmField
    var timestamp: Long = -1L

    @JvmField
    var resumeContinuation: Continuation<Unit>? = null

    override fun offerTimestamp(flow: SharedFlowImpl<*>): Boolean =
        when {
            timestamp >= 0L -> false
            else -> {
                timestamp = flow.nextTimestamp()
                true
            }
        }

    override fun takeResumers(
        flow: SharedFlowImpl<*>,
    ): Array<Continuation<Unit>> =
        flow.collectorsSince(timestamp.also { timestamp = -1L; resumeContinuation = null })
}
