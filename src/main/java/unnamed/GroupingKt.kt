/*
 * Counts the elements in each group by folding each key into a mutable integer holder, then
 * replacing every holder with its count in the same map.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Groups elements by key and counts the elements in each group.
 */
@SinceKotlin("1.1")
public fun <T, K> Grouping<T, K>.eachCount(): Map<K, Int> =
    fold({ _, _ -> Ref.IntRef() }, { _, acc, _ -> acc.apply { element += 1 } })
        .mapValuesInPlace { it.value.element }
@InlineOnly
@PublishedApi
internal inline fun <K, V, R> Map<out K, V>.mapValuesInPlace(f: (Map.Entry<K, V>) -> R): MutableMap<K, R> {
    // The cast assumes every entry can be written. Values are replaced in place, so no new map is
    // allocated.
    for (e in this.entries) {
        (e as MutableMap.MutableEntry<K, R>).setValue(f(e))
    }
    @Suppress("UNCHECKED_CAST")
    return this as MutableMap<K, R>
}
