/*
 * Holds the app-wide FeatureFlags: the no-argument constructor backs INSTANCE with
 * DefaultFeatureFlags through ValueHolders.ofInstance, the other wraps its source with
 * ValueHolders.memoize, and isFeatureEnabled reads INSTANCE.
 */
package app.core;

public final class FeatureFlagHolder implements ValueHolder {
   public static FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
   public final ValueHolder<FeatureFlags> delegate;

   public FeatureFlagHolder(ValueHolder<FeatureFlags> source) {
      this.delegate = ValueHolders.memoize(source);
   }

   public static boolean isFeatureEnabled() {
      return ((FeatureFlags) INSTANCE.getValue()).isEnabled();
   }

   @Override
   public final Object getValue() {
      return (FeatureFlags) this.delegate.getValue();
   }

   public FeatureFlagHolder() {
      this(ValueHolders.ofInstance(new DefaultFeatureFlags()));
   }
}
