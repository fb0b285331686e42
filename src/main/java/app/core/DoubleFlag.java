/*
 * Configuration flag whose raw values become Double. It accepts a Double, a Float or a numeric
 * String and logs an error for anything else.
 */
package app.core;

import android.util.Log;

public final class DoubleFlag extends ConfigFlag {

    public DoubleFlag(FlagConfiguration configuration, String name, Double offValue, boolean debug) {
        super(configuration, name, offValue, true, null);
    }

    @Override
    public final Object convertValue(Object rawValue) {
        return toDouble(rawValue);
    }

    public final Double toDouble(Object v) {
        if (v instanceof Double) {
            return (Double) v;
        }

        if (v instanceof Float) {
            return Double.valueOf((Float) v);
        }

        // A String that fails to parse falls through to the error log below.
        if (v instanceof String) {
            try {
                return Double.parseDouble((String) v);
            } catch (NumberFormatException unused) {
            }
        }

        String flagName = super.getFlagName();
        String str = String.valueOf(v);
        // Capacity is presized to fit the fixed text, which is 27 characters including ": ", plus
        // the name and value lengths.
        StringBuilder len = new StringBuilder(String.valueOf(flagName).length() + 27 + str.length());
        len.append("Invalid double value for ");
        len.append(flagName);
        len.append(": ");
        len.append(str);
        Log.e("PhenotypeFlag", len.toString());
        // Null is returned for every value that can't be converted, including a null input.
        return null;
    }
}
