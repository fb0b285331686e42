/*
 * Firebase component factory that builds the storage component for a fixed key and name resolver.
 * create forwards those two values, with the container, to StorageComponents.provideStorage, and
 * of is a shorthand for the constructor.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ResultProvider implements ComponentFactory
{
    public final String key;
    public final StorageComponents.NameResolver type;

    public ResultProvider(final String key, final StorageComponents.NameResolver type) {
        this.key = key;
        this.type = type;
    }

    @Override
    public Object create(final ComponentContainer componentContainer) {
        return StorageComponents.provideStorage(this.key, this.type, componentContainer);
    }
    
    /**
     * Returns the interface type so the result can be registered directly as a component factory.
     */
    public static ComponentFactory of(final String s, final StorageComponents.NameResolver nameResolver) {
        return new ResultProvider(s, nameResolver);
    }
}
