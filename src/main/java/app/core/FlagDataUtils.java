/*
 * Reads a string flag from SharedPreferences by running an sk4 callable through g34.a, and falls
 * back to the default if that throws.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

public final class FlagDataUtils extends gk3<String> {

    public static String getFlagValue(SharedPreferences preferences, String key, String defaultValue) {
        try {
            sk4 callable = new sk4(preferences, key, defaultValue);
            return g34.a(callable);
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            // A null message becomes the text "null", so only an empty message logs the prefix
            // alone.
            Log.w("FlagDataUtils", message.length() != 0 ? "Flag value not available, returning default: ".concat(message) : new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
