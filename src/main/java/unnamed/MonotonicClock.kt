/*
 * ClockBase backed by System.nanoTime, usable for intervals, not wall time.
 */
package unnamed

internal object MonotonicClock : ClockBase() {
    override fun nanoTime(): Long = System.nanoTime()
}
