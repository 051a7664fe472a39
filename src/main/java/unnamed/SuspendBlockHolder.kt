/*
 * Holds a suspending DeepRecursiveScope block from T to R as a value.
 */
package unnamed

class SuspendBlockHolder<T, R>(
    val block: suspend DeepRecursiveScope<T, R>.(T) -> R
)
