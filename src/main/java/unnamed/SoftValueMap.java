/*
 * Cache that gives its backing map of references to f96 and wraps each value in a SoftReference
 * through i, so the garbage collector may clear values when memory runs low.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * 软缓存
 */
public final class SoftValueMap<K, V> extends f96<K, V> {

    public SoftValueMap(Map<K, Reference<V>> cache) {
        super(cache);
    }

    @Override
    public Reference<V> i(V value) {
        return new SoftReference<>(value);
    }
}
