/*
 * Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to providers. get
 * reads the map provider on every call and wraps the result, so each call returns a new
 * ViewModelFactory. create wraps a provider, and newInstance builds directly from a map.
 */
package app.core;

import java.util.Map;

import javax.inject.Provider;
import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;

public final class ProviderMapFactory implements Factory<ViewModelFactory> {
   public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

   public ProviderMapFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
      this.providerMap = providerMap;
   }

   @Override
   public ViewModelFactory get() {
      return newInstance(this.providerMap.get());
   }

   public static ProviderMapFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
      return new ProviderMapFactory(providerMap);
   }

   public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
      return new ViewModelFactory(providers);
   }
}
