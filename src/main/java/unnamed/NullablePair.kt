package unnamed

/**
 * A pair whose sides may each be null and may be set after it is made.
 */
data class NullablePair<A, B>(var first: A, var second: B)
