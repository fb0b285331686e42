/*
 * Wraps a FeatureFlags source with ProviderFactory.memoize and exposes it as a ValueHolder2. The
 * static INSTANCE is built on DefaultFeatureFlags, and both static helpers read their flag from
 * that instance's value. The second constructor accepts any other source.
 */
package app.core;

public final class FeatureFlagsProvider2 implements ValueHolder2<FeatureFlags> {

    public final ValueHolder2<FeatureFlags> provider;

    public static FeatureFlagsProvider2 INSTANCE = new FeatureFlagsProvider2();

    public static boolean isFeatureEnabled() {
        return INSTANCE.getValue().isFeatureEnabled();
    }

    public static boolean isFeatureActive() {
        return INSTANCE.getValue().isFeatureActive();
    }

    public FeatureFlagsProvider2() {
        this(ProviderFactory.of(new DefaultFeatureFlags()));
    }

    public FeatureFlagsProvider2(
            ValueHolder2<FeatureFlags> delegate) {

        provider = ProviderFactory.memoize(delegate);
    }

    @Override
    public final FeatureFlags getValue() {
        return provider.getValue();
    }
}
