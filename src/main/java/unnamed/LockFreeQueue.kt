package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free queue, see [LockFreeQueueCore] for details.
 */

open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    /**
     * Current core segment. It starts with capacity 8 and is swapped atomically for cur.next()
     * when it cannot proceed.
     */
    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, singleConsumer)

    companion object {
        private val CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any>(
            LockFreeQueue::class.java,
            Any::class.java,
            "_cur"
        )
    }


    /**
     * Adds last item to this queue. Returns `false` if the queue is closed for addition.
     */
    fun addLast(element: E): Boolean {
        // tryAddLast returns 0 when the item was added and 2 when the queue is closed. It returns
        // 1 when this core cannot take it, in which case we advance to the next core and retry.
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            var t=cur.tryAddLast(element);
            when (t) {
                0 -> return true
                2 -> return false
                // The CAS may fail because another thread already advanced _cur. Either way the
                // loop rereads and retries.
                1 -> {
                    // Replace cur with the new one and try add there
                    CUR_UPDATER.compareAndSet(this, cur, cur.next())
                }
            }
        }
    }

    /**
     * Closes this queue for further additions by [addLast].
     */
    fun close() {
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            // close returns false when this core has been replaced, so closing continues on the
            // next one.
            if (cur.close()) return
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Removes the first element from this queue.
     */

    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = _cur as LockFreeQueueCore<E>
            val result = cur.removeFirstOrNull()
            // REMOVED means this core has moved on. Any other result, including null for empty, is
            // final.
            if (result !== LockFreeQueueCore.REMOVED) {
                return result as E?
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Reads only the current core, so the value is a snapshot under concurrent use.
     */
    val size: Int
        get() = (_cur as LockFreeQueueCore<E>).size

    val isClosed: Boolean
        get() = (_cur as LockFreeQueueCore<E>).isClosed()

    val isEmpty: Boolean
        get() = (_cur as LockFreeQueueCore<E>).isEmpty()

    fun <R> map(transform: (E) -> R): List<R> = (_cur as LockFreeQueueCore<E>).map(transform)
}
