/*
 * Static feature checks backed by a FlagProvider: each static method takes the value of the shared
 * INSTANCE and casts it to FlagProvider before querying it. That value comes from a delegate that
 * the constructor passes through ProviderFactory.memoize; the no-argument constructor starts from
 * a DefaultFlagProvider wrapped by ProviderFactory.instanceOf.
 */
package app.core;

public final class FeatureFlags implements ValueHolder2 {
    public static FeatureFlags INSTANCE = new FeatureFlags();
    public final ValueHolder2<FlagProvider> delegate;
    public static boolean isSupported() {
        FeatureFlags featureFlags = INSTANCE;
        return ((FlagProvider) featureFlags.getValue()).isSupported();
    }

    public static boolean isEnabled() {
        FeatureFlags featureFlags = INSTANCE;
        return ((FlagProvider) featureFlags.getValue()).isEnabled();
    }

    public static boolean isReady() {
        FeatureFlags featureFlags = INSTANCE;
        return ((FlagProvider) featureFlags.getValue()).isReady();
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    public FeatureFlags() {
        this(ProviderFactory.instanceOf(new DefaultFlagProvider()));
    }

    public FeatureFlags(ValueHolder2<FlagProvider> valueHolder2) {
        this.delegate = ProviderFactory.memoize(valueHolder2);
    }
}
