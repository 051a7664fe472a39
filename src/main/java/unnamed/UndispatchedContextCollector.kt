/*
 * Forwards each value to the downstream collector inside emitContext without redispatching. It
 * reuses one lambda and the thread-context value for every emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    // Computed once here and reused by every emit.
    private val contextHash = threadContextElements(emitContext)
    private val emitBlock: suspend (T) -> Unit = { value -> downstream.emit(value) }

    override suspend fun emit(value: T) =
        withContextUndispatched(emitContext, value, contextHash, emitBlock)
}
