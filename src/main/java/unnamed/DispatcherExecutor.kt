/*
 * Lets code that expects an Executor run its tasks on a coroutine dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An adapter that transforms a [CoroutineDispatcher] into an [Executor].
 */
internal class DispatcherExecutor(
    @JvmField val dispatcher: CoroutineDispatcher
) : Executor {
    override fun execute(runnable: Runnable) {
        // An empty context is passed, so the dispatcher gets no job or other elements from whoever
        // calls execute.
        dispatcher.dispatch(EmptyCoroutineContext, runnable)
    }

    override fun toString(): String = dispatcher.toString()
}
