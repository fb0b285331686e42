/*
 * Returns a new PriceValidators on every call to create, never caching one.
 */
package app.core;

public final class PriceValidatorsProvider {

    public final PriceValidators create() {
        return new PriceValidators();
    }

}
