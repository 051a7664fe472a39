package unnamed

/** A read-only map over [map] whose [getOrImplicitDefault] gives a default value for an absent key. */
interface MapWithDefault<K, out V> : Map<K, V> {
    val map: Map<K, V>
    fun getOrImplicitDefault(key: K): V
}
