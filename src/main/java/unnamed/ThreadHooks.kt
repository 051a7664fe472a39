/*
 * Routes timing, parking and unparking through an optional PlatformBridge hook and falls back to
 * System clocks and LockSupport when no hook is set. Notification methods such as onPark and
 * onSpin do nothing without a hook.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal object ThreadHooks {
    var hook : PlatformBridge? = null

    fun currentTimeMillis() : Long {
        // Reading hook once into a local keeps the null check and the call on the same object,
        // even if hook is reassigned in between.
        val localHook = hook
        return if (localHook != null) {
            localHook.elapsedMillis()
        }
        else {
            System.currentTimeMillis()
        }
    }

    fun nanoTime() : Long{
        val localHook = hook
        return if (localHook != null) {
            localHook.nanoTime()
        }
        else {
            System.nanoTime()
        }
    }

    fun park(blocker : Any , nanos : Long){
        val localHook = hook
        if (localHook != null) {
            localHook.waitOnMonitor(blocker, nanos)
        }
        else {
            LockSupport.parkNanos(blocker, nanos)
        }
    }

    fun onPark(){
        hook?.parkThread()
    }

    fun onUnpark(){
        hook?.unparkThread()
    }

    fun onYield(){
        hook?.notifyStart()
    }

    fun unpark(thread : Thread){
        val localHook = hook
        if (localHook != null) {
            localHook.setThread(thread)
        }
        else {
            LockSupport.unpark(thread)
        }
    }

    fun onSpin(){
        hook?.notifyStop()
    }

    /**
     * If the hook declines by returning null, the original runnable is used unchanged.
     */
    fun wrapRunnable(runnable: Runnable) : Runnable {
        val localHook = hook
        if (localHook != null) {
            val wrappedRunnable = localHook.wrapRunnable(runnable)
            if (wrappedRunnable != null) {
                return wrappedRunnable
            }
        }
        return runnable
    }
}
