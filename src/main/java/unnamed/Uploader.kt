package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs the buried-point upload ([BuriedPointUploadTask]) for [BuriedPointManager]: once [start]ed,
 * every upload interval of the manager while it is enabled.
 */
class Uploader {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    private val task = Runnable { if (BuriedPointManager.getOrCreate().isEnabled) BuriedPointUploadTask().run() }

    fun start() {
        val interval = BuriedPointManager.getOrCreate().uploadIntervalMillis
        executor.scheduleWithFixedDelay(task, interval, interval, TimeUnit.MILLISECONDS)
    }

    /** Uploads what is stored now, on the uploader's thread. */
    fun upload() = executor.execute(task)
}
