/*
 * Runs onMainProcess during application creation only when the current process id shows up in the
 * running process list under a name equal to the package name, ignoring case. In any other
 * process, or when no match is found, startup goes on without it.
 */
package unnamed

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Process

/**
Calls [onMainProcess] from [onCreate] only when running
in the process whose name matches the package name.
 */
abstract class MainProcessApplication : BaseApplication() {

    fun ensureMainProcess() {
        val processId = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningApps = manager.runningAppProcesses
        // A null process list ends the check without calling onMainProcess.
        val iterator: Iterator<RunningAppProcessInfo> = runningApps?.iterator() ?: return
        var runningApp: RunningAppProcessInfo
        do {
            if (!iterator.hasNext()) {
                return
            }
            runningApp = iterator.next()
        } while(runningApp.pid != processId || !runningApp.processName.equals(packageName, ignoreCase = true))
        this.onMainProcess()
        return
    }

    override fun onCreate() {
        super.onCreate()
        // Called after super.onCreate, so base setup finishes before the main-process work starts.
        this.ensureMainProcess()
    }

    abstract fun onMainProcess()
}
