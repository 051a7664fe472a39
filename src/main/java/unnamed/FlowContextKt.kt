package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] with [value] in [newContext] without dispatching, restoring the previous thread context afterwards.
 */
internal suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any = ll7.b(newContext), block: suspend (V) -> T): T =
    suspendCoroutineUninterceptedOrReturn { completion ->
        val oldState = ll7.c(newContext, countOrElement)
        // The finally block restores the state saved above whether block returns a value, suspends
        // or throws. Without it the thread would keep newContext's values after this call leaves.
        try {
            block.startCoroutineUninterceptedOrReturn(value, x67(completion, newContext))
        } finally {
            ll7.a(newContext, oldState)
        }
    }

/**
 * Creates a collector which collects all emits into a [collector]
 * within a given [emitContext]. Collectors of some types are returned as they are.
 */
internal fun <T> withEmitContext(
    collector: os2<T>,
    emitContext: CoroutineContext
): os2<T> {
    // Collectors of these two types are returned unwrapped. Every other collector is wrapped
    // together with emitContext, so emits go through that context.
    return when {
        collector is at6<*> -> collector
        collector is vz4 -> collector
        else -> ow7(collector, emitContext)
    }
}

/**
 * Same result as withEmitContext for every input.
 */
internal fun <T> wrapWithContext(collector: os2<T>, emitContext: CoroutineContext): os2<T> = withEmitContext(collector, emitContext)

@Suppress("UNCHECKED_CAST")
internal fun <T> ns2<T>.asChannelFlow(): b40<T> = this as? b40<T> ?: g40(this)
