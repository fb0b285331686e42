/*
 * Empty TypeLookup: contains always returns false, and lookup throws, so callers must check
 * contains before calling lookup.
 */
package app.core;

public final class UnsupportedLookup implements TypeLookup {

    @Override
    public final boolean contains( final Class<?> clazz ) { return false; }

    @Override
    public final ConfigSource lookup( final Class<?> clazz ) {

        throw new IllegalStateException( "This should never be called." );
    }
}
