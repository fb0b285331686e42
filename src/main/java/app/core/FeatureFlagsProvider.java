/*
 * Exposes StatusFlags through static queries backed by a memoized holder on the shared instance,
 * which by default is built from DefaultStatusFlags via ProviderFactory.ofInstance.
 */
package app.core;

public final class FeatureFlagsProvider implements ValueHolder2 {
   public static FeatureFlagsProvider instance = new FeatureFlagsProvider();
   public final ValueHolder2<StatusFlags> flags;

   public FeatureFlagsProvider(ValueHolder2<StatusFlags> source) {
      this.flags = ProviderFactory.memoize(source);
   }

   /**
    * The static names differ from the flags they read: isAvailable returns isExpired(), isEnhanced
    * returns isVerified(), isLogged returns isCached() and isOptOut returns isEnabled().
    */
   public static boolean isAvailable() {
      return ((StatusFlags) FeatureFlagsProvider.instance.getValue()).isExpired();
   }

   public static boolean isEnhanced() {
      return ((StatusFlags) FeatureFlagsProvider.instance.getValue()).isVerified();
   }

   public static boolean isLogged() {
      return ((StatusFlags) FeatureFlagsProvider.instance.getValue()).isCached();
   }

   public static boolean isOptOut() {
      return ((StatusFlags) FeatureFlagsProvider.instance.getValue()).isEnabled();
   }

   @Override
   public final Object getValue() {
      return (StatusFlags) this.flags.getValue();
   }

   public FeatureFlagsProvider() {
      this(ProviderFactory.ofInstance(new DefaultStatusFlags()));
   }
}
