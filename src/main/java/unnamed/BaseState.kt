package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * The base of the app's use cases: the coroutine scope their work runs in, on the main thread,
 * until [close].
 */
abstract class BaseState {
    val scope: CoroutineScope = MainScope()

    open fun close() {
        scope.cancel()
    }
}
