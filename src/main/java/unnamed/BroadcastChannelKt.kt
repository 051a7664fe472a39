/*
 * Chooses a broadcast channel by capacity: -1 gives a conflated channel, -2 an array-backed one of
 * default size, and any other value sizes an array-backed channel.
 */
package unnamed

@Suppress("FunctionName")
@ObsoleteCoroutinesApi
public fun <E> BroadcastChannel(capacity: Int): BroadcastChannel<E> =
    when (capacity) {
        // conflated
        -1 -> ConflatedBroadcastChannel()
        // buffered with the default channel capacity
        -2 -> ArrayBroadcastChannel(Channel2.CHANNEL_DEFAULT_CAPACITY)
        // Zero and Int.MAX_VALUE are rejected with IllegalArgumentException instead of building a
        // channel.
        0 -> {
            throw IllegalArgumentException("Unsupported 0 capacity for BroadcastChannel")
        }
        Int.MAX_VALUE -> {
            throw IllegalArgumentException("Unsupported UNLIMITED capacity for BroadcastChannel")
        }
        else -> ArrayBroadcastChannel(capacity)
    }
