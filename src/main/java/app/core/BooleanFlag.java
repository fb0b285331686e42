/*
 * Boolean-typed config flag that turns either a stored preference or a text value into a Boolean.
 * Text is matched against the true pattern first and then the false one. Any other text, and any
 * stored value that is not a boolean, is logged and gives null rather than a default.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

public final class BooleanFlag extends ConfigFlag {
    public BooleanFlag(GservicesConfig config, String name, Boolean defaultValue) {
        super(config, name, defaultValue, null);
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return readBoolean(sharedPreferences);
    }

    /**
     * Returns TRUE or FALSE only on a full pattern match; anything else is logged and yields null.
     */
    @Override
    public final Object parseValue(String value) {
        String tag;
        int length;
        if (FlagValuePatterns.TRUE_VALUES.matcher(value).matches()) {
            return Boolean.TRUE;
        }
        if (FlagValuePatterns.FALSE_VALUES.matcher(value).matches()) {
            return Boolean.FALSE;
        }
        tag = "PhenotypeFlag";
        String flagName = this.name;
        String valueText = String.valueOf(value);
        length = String.valueOf(flagName).length();
        // Capacity is the flag name plus the value plus 28 characters for the fixed text, which is
        // "Invalid boolean value for " (26) and ": " (2). For name "x" and value "maybe" it is 1 +
        // 28 + 5 = 34, exactly the message length.
        length = length + 28 + valueText.length();
        StringBuilder sb = new StringBuilder(length);
        sb.append("Invalid boolean value for ").append(flagName).append(": ").append(valueText);
        String message = sb.toString();
        Log.e(tag, message);
        flagName = null;
        return flagName;
    }

    /**
     * The false default is returned only when the key is absent. A key stored under another type
     * makes getBoolean throw ClassCastException, which is logged and turned into null.
     */
    public final Boolean readBoolean(SharedPreferences sharedPreferences) {
        try {
            return Boolean.valueOf(sharedPreferences.getBoolean(this.name, false));
        } catch (ClassCastException e) {
            String valueOf = String.valueOf(this.name);
            Log.e("PhenotypeFlag",
                    valueOf.length() != 0 ? "Invalid boolean value in SharedPreferences for ".concat(valueOf)
                    : new String("Invalid boolean value in SharedPreferences for "), e);
            return null;
        }
    }
}
