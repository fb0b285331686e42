/*
 * Base for a factory that yields a map from keys to values, holding one Provider per key. The
 * nested builder collects entries into an insertion-ordered LinkedHashMap and refuses null keys or
 * providers. The constructor keeps the given map behind a read-only view, which getProviders
 * returns.
 */
package app.core;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ProviderMap<K, V, V2> implements ProvidingFactory<Map<K, V2>> {
    public final Map<K, Provider<V>> providers;

    public static abstract class ProviderMapBuilder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> providersBuilder;

        public ProviderMapBuilder(int i) {
            this.providersBuilder = Maps.newLinkedHashMapWithCapacity(i);
        }

        /**
         * A repeated key replaces the earlier provider but keeps the key's first position, as
         * LinkedHashMap does.
         */
        public ProviderMapBuilder<K, V, V2> put(K k, Provider<V> provider) {
            this.providersBuilder.put(Preconditions.checkNotNull(k, "key"), Preconditions.checkNotNull(provider, "provider"));
            return this;
        }
    }

    public ProviderMap(Map<K, Provider<V>> map) {
        // unmodifiableMap wraps the map rather than copying it, so callers of getProviders cannot
        // add or remove entries through it.
        this.providers = Collections.unmodifiableMap(map);
    }

    public final Map<K, Provider<V>> getProviders() {
        return this.providers;
    }
}
