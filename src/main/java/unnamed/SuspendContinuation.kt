/*
 * Continuation base that lazily wraps itself with the context's ContinuationInterceptor and caches
 * that wrapper until it is released.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * 实现 [Continuation.intercepted] 的基本类。
 */
@SinceKotlin("1.3")
abstract class SuspendContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : ResumableBase(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws when no context was given, for example a null completion passed through the secondary
     * constructor.
     */
    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The first call asks the interceptor to wrap this continuation; with no interceptor, this
     * itself is cached.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this)
                ?: this)
            .also { intercepted = it }

    /**
     * Only a wrapper that the interceptor produced is handed back to it; ReleasedMarker then
     * replaces the cache, so a later intercepted() returns the marker instead of intercepting
     * again.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = ReleasedMarker
    }
}
