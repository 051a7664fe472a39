package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide executors: one thread for disk work, and the main thread.
 */
@Singleton
class AppExecutors @Inject constructor() {
    private val diskIO = Executors.newSingleThreadExecutor()
    private val mainThread = Handler(Looper.getMainLooper())

    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = Executor { mainThread.post(it) }
}
