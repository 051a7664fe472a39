package unnamed

/** A mutable map over [map] whose [getOrImplicitDefault] gives a default value for an absent key. */
interface MutableMapWithDefault<K, V> : MutableMap<K, V> {
    val map: MutableMap<K, V>
    fun getOrImplicitDefault(key: K): V
}
