/*
 * Supplies a ViewModelFactory built from the map of view model classes to providers that the
 * wrapped provider yields. get() creates a new factory on every call. The static create and
 * newInstance methods are shortcuts for the two construction steps.
 */
package app.core;

import java.util.Map;

public final class MapProviderFactory implements ValueProvider<ViewModelFactory> {
  public final Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> providers;

  public MapProviderFactory(Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> providers) {
    this.providers = providers;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(providers.get());
  }

  public static MapProviderFactory create(Provider<Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>>> providers) {
    return new MapProviderFactory(providers);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends BaseViewModel>, Provider<BaseViewModel>> providers) {
    return new ViewModelFactory(providers);
  }
}
