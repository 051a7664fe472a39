/*
 * Shared time constants in milliseconds: a 300 ms timeout and zero.
 */
package unnamed

object TimeDefaults {
    const val TIMEOUT_MS = 300L
    const val ZERO_MS = 0L
}
