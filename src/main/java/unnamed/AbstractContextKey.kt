/*
 * A coroutine context key derived from a base key; it records the outermost base key and casts
 * elements through the supplied function.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
@SinceKotlin("1.3")
public abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    public val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    // Nested keys resolve to the outermost base key
    public val rootKey: CoroutineContext.Key<*> = if (baseKey is AbstractContextKey<*, *>)
        baseKey.rootKey
    else
        baseKey

    /**
     * True for this key itself or for its root key, so a query made with the base key also
     * matches.
     */
    public fun matchesKey(key: CoroutineContext.Key<*>): Boolean =
        key === this || rootKey === key

    public fun castElement(element: CoroutineContext.Element): E? = safeCast(element)
}
