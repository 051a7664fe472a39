/*
 * Coroutine used to run a block in a new context without dispatching. The constructor adds
 * UndispatchedMarker to the context unless it is already present. When the caller's continuation
 * has no dispatcher, init stores thread-context state in a ThreadLocal. afterResume first restores
 * that state, then installs uCont's thread elements around resuming uCont and restores them
 * afterwards.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(
    if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context,
    uCont
) {
    private val threadLocalState = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Without a dispatcher, remember the thread context so that afterResume can restore it
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadLocalState(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        // Restore the thread context saved earlier, if any
        threadLocalState.get()?.let { (ctx, prepareState) ->
            restoreThreadContext(ctx, prepareState)
            threadLocalState.set(null)
        }

        val result = recoverResult(state, uCont)
        val ct = uCont.context

        val prepareState = updateThreadContext(ct, null)

        val undispatchedCompletion = if (prepareState !== NO_THREAD_ELEMENTS) {
            uCont.updateUndispatchedCompletion(ct, prepareState)
        } else null

        try {
            uCont.resumeWith(result)
        } finally {
            // Restores the thread context here unless the undispatched completion found has no
            // saved state left. Its own afterResume clears that state after restoring it.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocalState()) {
                restoreThreadContext(ct, prepareState)
            }
        }
    }

    internal fun clearThreadLocalState(): Boolean {
        if (threadLocalState.get() == null) return false

        threadLocalState.set(null)

        return true
    }

    internal fun saveThreadLocalState(ctx: CoroutineContext, oldValue: Any?) {
        threadLocalState.set(ctx to oldValue)
    }
}
