/*
 * Wraps a q45 source through h54 and forwards zza to it. isEnabled reads the flag from the value
 * of the shared instance, which wraps a new w45.
 */
package app.core;

import app.core.h54;
import app.core.q45;
import app.core.v44;
import app.core.w45;

public final class FeatureFlagProvider implements v44 {
   public final v44<q45> delegate;
   public static FeatureFlagProvider instance = new FeatureFlagProvider();

   public static boolean isEnabled() {
      return ((q45) instance.zza()).zza();
   }

   public FeatureFlagProvider() {
      this(h54.a(new w45()));
   }

   public FeatureFlagProvider(v44<q45> source) {
      this.delegate = h54.b(source);
   }

   @Override
   public final Object zza() {
      return this.delegate.zza();
   }
}
