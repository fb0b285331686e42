/*
 * Caches the result of compute for each key. getOrCompute holds the cache lock while computing, so
 * under concurrent calls each key is computed at most once.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer<K, V> {
    public final Map<K, V> cache;

    public Memoizer() {
        this.cache = new HashMap<K, V>();
    }

    public abstract V compute(final K key);

    public final V getOrCompute(final K k) {
        synchronized (this.cache) {
            // containsKey is used instead of a null check so that a cached null result is reused
            // rather than computed again.
            if (this.cache.containsKey(k)) {
                return this.cache.get(k);
            }
            final V compute = this.compute(k);
            this.cache.put(k, compute);
            return compute;
        }
    }
}
