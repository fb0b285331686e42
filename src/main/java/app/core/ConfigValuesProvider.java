/*
 * Exposes process-wide ConfigValues through static getters that all read the shared instance's
 * memoized holder. The no-argument constructor wraps a DefaultConfigValues in
 * ProviderFactory.ofInstance and passes it to ProviderFactory.memoize. getValue reads that holder,
 * and each static getter casts the result to ConfigValues before reading one property.
 */
package app.core;

public final class ConfigValuesProvider implements ValueHolder2 {
   /**
    * Public and non-final, so assigning another provider changes what every static getter returns.
    */
   public static ConfigValuesProvider instance = new ConfigValuesProvider();
   public final ValueHolder2<ConfigValues> flags;

   public ConfigValuesProvider(ValueHolder2<ConfigValues> source) {
      this.flags = ProviderFactory.memoize(source);
   }

   public static boolean isEnabled() {
      return ((ConfigValues) ConfigValuesProvider.instance.getValue()).isEnabled();
   }

   public static double getRatio() {
      return ((ConfigValues) ConfigValuesProvider.instance.getValue()).getRatio();
   }

   public static long getMinValue() {
      return ((ConfigValues) ConfigValuesProvider.instance.getValue()).getMinValue();
   }

   public static long getMaxValue() {
      return ((ConfigValues) ConfigValuesProvider.instance.getValue()).getMaxValue();
   }

   public static String getLabel() {
      return ((ConfigValues) ConfigValuesProvider.instance.getValue()).getLabel();
   }

   @Override
   public final Object getValue() {
      return (ConfigValues) this.flags.getValue();
   }

   public ConfigValuesProvider() {
      this(ProviderFactory.ofInstance(new DefaultConfigValues()));
   }
}
