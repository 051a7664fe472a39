package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@InternalCoroutinesApi
public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Job, Continuation<T>, CoroutineScope {
    // The parent job is attached before the context below is set up.
    @Suppress("LeakingThis")
    init {
        if (initParentJob) initParentJobInternal(parentContext[Job])
    }

    /**
     * The context of this coroutine that includes this coroutine as a [Job].
     */
    public final override val context: CoroutineContext = parentContext + this

    /**
     * The context of this coroutine that includes this coroutine as a [Job].
     */
    public override val coroutineContext: CoroutineContext
        get() = context

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Passes the exception to the exception handling of [context].
     */
    final override fun cancelParentContext(exception: Throwable) {
        handleCoroutineException(context, exception)
    }

    override fun nameString(): String = classSimpleName

    override fun cancelledDescription(): String = "$classSimpleName was cancelled"

    /**
     * Completes this coroutine with the specified result.
     */
    public final override fun resumeWith(result: Result<T>) {
        // COMPLETING_WAITING_CHILDREN means children are still pending, so afterResume is skipped
        // here.
        makeCompletingOnce(result.toState()).let {
            if (it === COMPLETING_WAITING_CHILDREN) return
            afterResume(it)
        }
    }

    /**
     * CompletedExceptionally states go to onCancelled. Any other state is the plain result and is
     * cast to T.
     */
    final override fun handleResult(result: Any?) {
        if (result is CompletedExceptionally) {
            onCancelled(result.cause, result.handled)
        } else {
            onCompleted(result as T)
        }
    }

    /**
     * Defaults to afterCompletion. Subclasses override this to change how the final state is
     * delivered.
     */
    public open fun afterResume(state: Any?) = afterCompletion(state)

    public open fun onCompleted(value: T) {
    }

    public open fun onCancelled(cause: Throwable, handled: Boolean) {
    }

    /**
     * Runs block with receiver, passing this coroutine as its completion, using the given start
     * mode.
     */
    public fun <R> startWith(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        start(block, receiver, this)
    }
}
