/*
 * Obtains PriceValidators from the given provider and passes it through a non-null check.
 */
package app.core;

public final class ServiceModule implements Factory<PriceValidators> {
    public static PriceValidators provideService(PriceValidatorsProvider provider) {
        return ServiceFactoryUtil.checkNotNull(provider.create());
    }
}
