/*
 * Singleton that hands out the application's default SharedPreferences for a context.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPrefsProvider {
    public static final DefaultPrefsProvider instance = new DefaultPrefsProvider();

    public final SharedPreferences getDefaultPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // PreferenceManager picks the default file from the context's package. The not-null checks
        // throw on a null context or a null result instead of returning null.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(context)");
        return defaultSharedPreferences;
    }
}
