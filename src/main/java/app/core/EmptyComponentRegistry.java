/*
 * A ComponentLookup with no entries: contains always answers false and get always throws
 * IllegalStateException.
 */
package app.core;

public final class EmptyComponentRegistry implements ComponentLookup {
    @Override
    public final ConnectionState get(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean contains(Class<?> cls) {
        return false;
    }
}
