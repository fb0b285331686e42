/*
 * Defers a string read from SharedPreferences until call, so the read happens on whichever thread
 * runs the Callable.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceStringCallable implements Callable {
   public final String defaultValue;
   public final String key;
   public final SharedPreferences preferences;

   public PreferenceStringCallable(SharedPreferences preferences, String key, String defaultValue) {
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   /**
    * The value is read at call time, not at construction, and defaultValue is returned when the
    * key is absent.
    */
   @Override
   public final Object call() {
      return this.preferences.getString(this.key, this.defaultValue);
   }
}
