/*
 * Reads a Long flag by passing a SharedPreferenceFlagCallable, built from the preferences, name
 * and default, to g34.a. If any exception is thrown, it logs a warning and returns the default.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

public final class FlagDataUtils3 extends FlagSupplier<Long> {
    public static Long readFlag(SharedPreferences prefs, String name, Long defaultValue) {
        try {
            return g34.a(new SharedPreferenceFlagCallable(prefs, name, defaultValue));
        } catch (Exception ex) {
            String message = String.valueOf(ex.getMessage());
            // A null exception message becomes the text "null" through String.valueOf, so only an
            // empty message logs the bare prefix.
            Log.w("FlagDataUtils", message.length() != 0 ? "Flag value not available, returning default: ".concat(message) : new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
