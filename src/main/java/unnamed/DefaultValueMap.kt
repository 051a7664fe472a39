/*
 * Wraps a MutableMap and forwards every map operation to it unchanged. Only getOrImplicitDefault
 * uses the default lambda, and its result is never stored in the map.
 */
package unnamed

class DefaultValueMap<K, V>(override val map: MutableMap<K, V>, private val default: (K) -> V):
    MutableMapWithDefault<K, V> {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override val keys: MutableSet<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<V>
        get() = map.values

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    /**
     * Equality and hash come only from the wrapped map, so this is equal to a plain map with the
     * same entries, whatever the lambda.
     */
    override fun equals(other: Any?): Boolean {
        return map.equals(other)
    }

    /**
     * Returns null for an absent key; the default is not used here.
     */
    override fun get(key: K): V? {
        return map.get(key)
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        map.putAll(from)
    }

    override fun remove(key: K): V? {
        return map.remove(key)
    }

    override fun toString(): String {
        return map.toString()
    }

    /** 从map中获取对应key的值，key不存在时返回default通过lambda函数计算的值。
     * @param key 键。
     * @return 键对应的值。
     */
    override fun getOrImplicitDefault(key: K): V {
        val value = map[key]
        // containsKey tells a stored null from a missing key: for {a=null}, key a gives null,
        // while key b gives default(b).
        return if (value == null && !map.containsKey(key)) default(key) else value as V
    }

}
