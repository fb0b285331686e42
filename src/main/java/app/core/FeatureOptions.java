/*
 * Exposes four boolean feature switches as static methods backed by a shared singleton. The static
 * initializer builds INSTANCE from a ConfigFlagsSource wrapped by ProviderFactory.of and then by
 * wrapProvider, and each isOption call reads ConfigFlags through INSTANCE.getValue at call time.
 */
package app.core;

public final class FeatureOptions implements ValueHolder2 {
    public static FeatureOptions INSTANCE;

    public final ValueHolder2<ConfigFlags> provider;

    public FeatureOptions(ValueHolder2<ConfigFlags> source) {
        this.provider = ProviderFactory.wrapProvider(source);
    }

    @Override
    public final Object getValue() {
        return (ConfigFlags) provider.getValue();
    }

    static {
        // All four isOption methods read through this public field, so reassigning it redirects
        // them.
        INSTANCE = (new FeatureOptions());
    }

    public FeatureOptions() {
        this(ProviderFactory.of(new ConfigFlagsSource()));
    }

    public static boolean isOptionOne() { return ((ConfigFlags)INSTANCE.getValue()).isLoggingEnabled(); }

    public static boolean isOptionTwo() { return ((ConfigFlags)INSTANCE.getValue()).isEnabled(); }

    public static boolean isOptionThree() { return ((ConfigFlags)INSTANCE.getValue()).isDebug(); }

    public static boolean isOptionFour() { return ((ConfigFlags)INSTANCE.getValue()).isTracked(); }

}
