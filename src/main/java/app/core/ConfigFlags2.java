/*
 * Exposes two static flags read through a process-wide instance whose value comes from a provider
 * built around a new StateProviderImpl. isReady and isChecked each fetch that value, cast it to
 * StateProvider and delegate to it.
 */
package app.core;

/** Holds a shared {@link StateProvider} and exposes its flags. */
public final class ConfigFlags2 implements ValueHolder2 {

  public final ValueHolder2<StateProvider> provider;
  /**
   * Created during class initialization through the no-argument constructor, before either static
   * flag can be read.
   */
  public static ConfigFlags2 instance = new ConfigFlags2();

  public ConfigFlags2(ValueHolder2<StateProvider> provider) {
    this.provider = ProviderFactory.cache(provider);
  }

  public static boolean isReady() {
    StateProvider stateProvider = (StateProvider) instance.getValue();
    return stateProvider.isReady();
  }

  public static boolean isChecked() {
    StateProvider stateProvider = (StateProvider) instance.getValue();
    return stateProvider.isChecked();
  }

  public ConfigFlags2() {
    this(ProviderFactory.of(new StateProviderImpl()));
  }

  @Override
  public final Object getValue() {
    return provider.getValue();
  }
}
