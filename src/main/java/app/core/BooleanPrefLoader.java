/*
 * Wraps one boolean preference read as a Callable, so the lookup runs only when call() is invoked
 * and returns the boxed result.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

// Reads the boolean preference stored under the given key.
public final class BooleanPrefLoader implements Callable {
   public final SharedPreferences preferences;
   public final String key;
   public final Boolean defaultValue;

   @Override
   public final Object call() {
      // defaultValue is unboxed here, so a null default throws NullPointerException.
      return this.preferences.getBoolean(this.key, this.defaultValue);
   }

   public BooleanPrefLoader(SharedPreferences preferences, String key, Boolean defaultValue) {
      super();
      this.preferences = preferences;
      this.key = key;
      this.defaultValue = defaultValue;
   }
}
