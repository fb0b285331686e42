/*
 * Callable that reads one int preference each time it is called, so the read can be deferred or
 * run on another thread. The Integer default is unboxed for getInt, so a null default throws when
 * the call runs.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntReader implements Callable {
   public final SharedPreferences preferences;
   public final String key;
   public final Integer defaultValue;

   public PreferenceIntReader(SharedPreferences preferences, String key, Integer defaultValue) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object call() {
      return this.preferences.getInt(this.key, this.defaultValue);
   }
}
