/*
 * Wraps a FeatureFlag supplier, passed through ProviderFactory.memoize, behind a shared static
 * instance. The default constructor feeds it a new FeatureFlagImpl, and the static isEnabled reads
 * the flag through that instance.
 */
package app.core;

public final class FlagSupplier2 implements Supplier {

    public static FlagSupplier2 instance = new FlagSupplier2();
    public final Supplier<FeatureFlag> supplier;

    public FlagSupplier2(Supplier<FeatureFlag> supplier) {
        this.supplier = ProviderFactory.memoize(supplier);
    }

    public FlagSupplier2() {
        this(ProviderFactory.create(new FeatureFlagImpl()));
    }

    public static boolean isEnabled() {
        // The cast is needed because get returns Object under the raw Supplier type.
        return ((FeatureFlag) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlag) supplier.get();
    }
}
