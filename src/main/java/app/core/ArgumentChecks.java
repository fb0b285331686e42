/*
 * Throws IllegalArgumentException unless both size and step are positive; e.g. (3, -1) names both
 * values in the message, while equal values such as (0, 0) name only size.
 */
package app.core;

public final class ArgumentChecks {
    public static final void checkSizeAndStep(int size, int step) {
        String str;
        boolean valid = true;
        if (!(size > 0 && step > 0)) {
            valid = false;
        }
        if (!valid) {
            if (size != step) {
                str = "Both size " + size + " and step " + step + " must be greater than zero.";
            } else {
                str = "size " + size + " must be greater than zero.";
            }
            throw new IllegalArgumentException(str.toString());
        }
    }
}
