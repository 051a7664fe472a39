package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The base of the app's use cases: the coroutine scope their work runs in, on the main thread,
 * until [close], which also closes the use cases this one is built on ([children]).
 */
abstract class BaseState(private vararg val children: BaseState) {
    var scope: CoroutineScope = MainScope()
        private set

    /** A new scope in place of a cancelled one. */
    fun resetScope() {
        scope = MainScope()
    }

    /** Posts [value] to a LiveData made as MutableLiveData, from any thread. */
    fun <T> LiveData<T>.postData(value: T) = postValueSafely(value)

    /** Sets [value] on [liveData] (made as MutableLiveData): at once on the main thread, else posted. */
    fun <T> setData(liveData: LiveData<T>, value: T) = liveData.updateValue(value)

    open fun close() {
        scope.cancel()
        children.forEach { it.close() }
    }
}
