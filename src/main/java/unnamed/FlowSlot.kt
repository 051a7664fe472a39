package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FlowSlot : AbstractSlot<StateFlowImpl<*>>() {
    /**
     * Each slot can have only the following states:
     * - `null`: it is currently free and can be used in the new collector.
     * - `NONE`: it is currently being used by the collector that does not have any value to emit yet
     *    but subscribed to flow updates.
     * - `PENDING`: it is currently being used by the collector that has some pending value.
     * - continuation: it is currently used by the slow collector that is waiting for the next value.
     */
    @Volatile
    private var _state: Any? = null // NULL | NONE | PENDING | continuation

    @Suppress("UNUSED_PARAMETER")
    override fun releaseSlot(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        _state = null // Just free, can be reused in the future
        return EmptyContinuationsArray // returns EMPTY array
    }

    override fun tryAllocateFlow(flow: StateFlowImpl<*>): Boolean {
        // Only a free slot (null) can be taken, and taking it leaves the slot in NONE.
        if (_state != null) return false // not free
        _state = NONE // taken
        return true
    }

    // suspends until woken up by wakeWaiters; resumes at once if the slot is already pending
    suspend fun awaitFreeSlot() {
        return suspendCancellableCoroutine { cont ->
            if (!STATE.compareAndSet(this, NONE, cont)) { // state was PENDING
                cont.resume(Unit)
            }
        }
    }

    fun wakeWaiters() {
        // Retries whenever a compare-and-set loses a race with another state change.
        while (true) {
            val state = _state ?: return // free
            if (state == PENDING) return // Pending
            if (state == NONE) {
                if (STATE.compareAndSet(this, state, PENDING)) return // PENDING
            } else {
                // Resets to NONE before resuming, so the woken collector carries no extra pending
                // value.
                if (STATE.compareAndSet(this@FlowSlot, state, NONE)) {
                    (state as Continuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }

    fun tryTakeState(): Boolean {
        // Consumes a pending update by resetting to NONE; the non-null assertion fails if the slot
        // is free.
        return STATE.getAndSet(this, NONE)!! == PENDING
    }

    companion object {
        private val STATE = AtomicReferenceFieldUpdater.newUpdater(
            FlowSlot::class.java,
            Any::class.java,
            "_state"
        )
    }
}
