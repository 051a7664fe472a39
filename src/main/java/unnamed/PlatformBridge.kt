/*
 * Abstract hooks for timing, monitor waits, thread parking, start and stop notices, and runnable
 * wrapping, implemented per platform.
 */
package unnamed

internal abstract class PlatformBridge {
    abstract fun nanoTime(): Long

    abstract fun elapsedMillis(): Long

    abstract fun waitOnMonitor(monitor: Any, timeoutMillis: Long)

    abstract fun parkThread()

    abstract fun unparkThread()

    abstract fun notifyStart()

    abstract fun setThread(thread: Thread)

    abstract fun notifyStop()

    abstract fun wrapRunnable(block: Runnable): Runnable
}
