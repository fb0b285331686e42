package app.core;

import java.util.Map;

import app.core.o62;
import app.core.p33;
import app.core.pa0;

public final class ProviderMapFactory implements pa0<ViewModelFactory> {
   public final o62<Map<Class<? extends p33>, o62<p33>>> providerMap;

   public ProviderMapFactory(o62<Map<Class<? extends p33>, o62<p33>>> providerMap) {
      this.providerMap = providerMap;
   }

   @Override
   public ViewModelFactory get() {
      return newInstance(this.providerMap.get());
   }

   public static ProviderMapFactory create(o62<Map<Class<? extends p33>, o62<p33>>> providerMap) {
      return new ProviderMapFactory(providerMap);
   }

   public static ViewModelFactory newInstance(Map<Class<? extends p33>, o62<p33>> providers) {
      return new ViewModelFactory(providers);
   }
}
