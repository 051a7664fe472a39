package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The base of the app's use cases: the coroutine scope their work runs in, on the main thread.
 */
abstract class BaseState {
    val scope: CoroutineScope = MainScope()
}
