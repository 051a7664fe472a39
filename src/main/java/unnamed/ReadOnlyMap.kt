/*
 * Read-only map view that delegates to the wrapped map and can compute a value for absent keys
 * through getOrImplicitDefault.
 */
package unnamed

/**
 * @param default a function that is called if the key was not found in the dictionary.
 */
internal class ReadOnlyMap<K, V>(
    override val map: Map<K, V>,
    private val default: (K) -> V
) : MapWithDefault<K, V> {
    override fun get(key: K): V? = map[key]

    override fun getOrImplicitDefault(key: K): V {
        val value = map[key]
        // The key check separates a key mapped to null from an absent key. With mapOf("a" to null)
        // and a default of { 0 }, "a" gives null and "b" gives 0.
        if (value == null && key !in map) return default(key)
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    override val size: Int get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()
    override val keys: Set<K> get() = map.keys
    override val entries: Set<Map.Entry<K, V>> get() = map.entries
    override val values: Collection<V> get() = map.values
}
