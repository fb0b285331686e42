/*
 * Reads one boolean flag from SharedPreferences through FlagValueLoader. If loading throws, it
 * logs a warning and returns the caller's default.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Reads boolean flag values from shared preferences.
 */
public final class FlagDataUtils2 extends FlagSupplier<Boolean> {

    public static Boolean readFlag(SharedPreferences prefs, String flagName, Boolean defaultValue) {
        try {
            return FlagValueLoader.load(new BooleanPrefLoader(
                    prefs, flagName, defaultValue));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the bare prefix is
            // logged only when the message is empty.
            String message = String.valueOf(e.getMessage());
            Log.w("FlagDataUtils", message.length() != 0 ?
                    "Flag value not available, returning default: ".concat(message) :
                    new String("Flag value not available, returning default: "));
            return defaultValue;
        }
    }
}
