package unnamed

import kotlin.coroutines.CoroutineContext

internal val NONE = we7("NONE")

internal val PENDING = we7("PENDING")

/**
 * Returns this flow as it is for the settings that leave it unchanged, else fuses it with them.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> b87<T>.fuseStateFlow(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: ox
): ns2<T> {
    // capacity 0, 1 or -2 together with DROP_OLDEST needs no fusing
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == ox.DROP_OLDEST) {
        // The same instance comes back, so no new flow is created for these settings.
        return this
    }
    return nw6.e(this, context, capacity, onBufferOverflow)
}

/**
 * Null is replaced by a55.a before construction, so c87 never receives null directly.
 */
public fun <T> MutableStateFlow(value: T): uv4<T> = c87(value ?: a55.a)

// ------------ Update methods ------------

/**
 * Atomically updates the current value with the results of
 * applying the given [function] to the current value,
 * and returns the updated value.
 *
 * The [function] should be side-effect free since it can be called multiple times.
 */
public inline fun <T> uv4<T>.updateAndGet(function: (T) -> T): T {
    // The loop has no retry limit. Under constant contention it keeps calling function until one
    // compareAndSet succeeds.
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        // Fails when another writer changed value after it was read. The loop then rereads and
        // calls function again, so function must tolerate repeated calls.
        if (compareAndSet(prevValue, nextValue)) {
            return nextValue
        }
    }
}

/**
 * Atomically updates the current value with the results of
 * applying the given [function] to the current value.
 *
 * The [function] should be side-effect free since it can be called multiple times.
 *
 * This is a shorthand for the canonical lock-free loop that looks like this:
 *
 * ```kotlin
 * while (true) {
 *     val prevValue = value
 *     val nextValue = function(prevValue) // may be evaluated multiple times
 *     if (stateFlow.compareAndSet(prevValue, nextValue)) return
 * }
 * ```
 *
 * This operation is _atomic_ in the sense that in case of multiple concurrent updates
 * of the same state flow only one update is successful and all the other updates
 * are retried with the new value passed to the [function].
 */
public inline fun <T> uv4<T>.update(function: (T) -> T) {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        // Returns only after this thread's nextValue has been stored.
        if (compareAndSet(prevValue, nextValue)) {
            return
        }
    }
}

/**
 * Atomically updates the current value with the results of
 * applying the given [function] to the current value,
 * and returns the previous value.
 *
 * The [function] should be side-effect free since it can be called multiple times.
 *
 * This is a shorthand for the canonical lock-free loop that looks like this:
 *
 * ```kotlin
 * while (true) {
 *     val prevValue = value
 *     val nextValue = function(prevValue) // may be evaluated multiple times
 *     if (stateFlow.compareAndSet(prevValue, nextValue)) return prevValue
 * }
 * ```
 *
 * This operation is _atomic_ in the sense that in case of multiple concurrent updates
 * of the same state flow only one update is successful and all the other updates
 * are retried with the new value passed to the [function].
 */
public inline fun <T> uv4<T>.getAndUpdate(function: (T) -> T): T {
    while (true) {
        val prevValue = value
        val nextValue = function(prevValue)
        // Returns the value that the successful swap replaced, which may differ from the value
        // read on an earlier failed pass.
        if (compareAndSet(prevValue, nextValue)) {
            return prevValue
        }
    }
}
