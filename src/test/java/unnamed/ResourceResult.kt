package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Observes until the resource leaves LOADING (10 s at most), running the main looper meanwhile. */
fun <T> awaitResult(live: LiveData<Resource<T>>): Resource<T> {
    var last: Resource<T>? = null
    live.observeForever { last = it }
    val deadline = System.currentTimeMillis() + 10_000
    while (last?.status != LoadState.SUCCESS && last?.status != LoadState.ERROR && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return last!!
}
