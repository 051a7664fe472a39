/*
 * Defines an immutable, keyed set of elements in which each element is itself a one-element
 * context. Contexts are merged through plus, and a newer element replaces an older one that has
 * the same key.
 */
package unnamed

@SinceKotlin("1.3")
interface CoroutineContextBase {
    // the continuation interceptor, if present, is kept outermost in the combined context
    operator fun plus(context: CoroutineContextBase): CoroutineContextBase = if (context === EmptyCoroutineContext) this else context.fold(this) {
            acc, element ->
        acc.minusKey(element.key).let { minusKey ->
            if (minusKey === EmptyCoroutineContext) element else minusKey.get(ContinuationInterceptor)
                ?.let { interceptor ->
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                } ?: CombinedContext(minusKey, element)
        }
    }

    interface ContextElement : CoroutineContextBase {
        val key: ContextKey<*>

        /**
         * An element answers only for its own key.
         */
        override fun <E : ContextElement> get(key: ContextKey<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = operation(initial, this)

        /**
         * Removing an element's own key gives the empty context, which plus detects by identity.
         */
        override fun minusKey(key: ContextKey<*>): CoroutineContextBase = if (this.key == key) EmptyCoroutineContext else this
    }

    interface ContextKey<E : ContextElement>

    operator fun <E : ContextElement> get(key: ContextKey<E>): E?
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
    fun minusKey(key: ContextKey<*>): CoroutineContextBase
}
