/*
 * Serves a FeatureFlagSet by delegating to a wrapped provider, where the default constructor wraps
 * a fixed FeatureFlagsImpl instance.
 */
package app.core;

public final class ValueProvider implements ValueHolder2<FeatureFlagSet> {
    /**
     * Not final, so assigning another instance changes what isAvailable reports.
     */
    public static ValueProvider INSTANCE = new ValueProvider();

    public final ValueHolder2<FeatureFlagSet> provider;

    public ValueProvider() {
        this(ProviderFactory.ofInstance(new FeatureFlagsImpl()));
    }

    public ValueProvider(final ValueHolder2<FeatureFlagSet> provider) {
        super();
        this.provider = ProviderFactory.wrap(provider);
    }

    public static boolean isAvailable() {
        // Reads a fresh FeatureFlagSet from the provider on each call rather than caching the
        // answer.
        return INSTANCE.getValue().isEnabled();
    }

    @Override
    public final FeatureFlagSet getValue() {
        return provider.getValue();
    }
}
