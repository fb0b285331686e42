/*
 * Stateless singleton check; any exception thrown while checking, including one from the codec, is
 * caught and reported as false.
 */
package app.core;

import kotlin.ranges.IntRange;

public final class InputValidator {
    public static final InputValidator INSTANCE = new InputValidator();

    // True when the string is 16 to 32 characters long and the codec accepts and decodes it.
    public final boolean isValid(String str) {
        Integer num;
        try {
            // IntRange is inclusive, so lengths 16 and 32 pass and 33 fails; a null string goes
            // straight to false.
            IntRange intRange = new IntRange(16, 32);
            if (str == null) {
                num = null;
            } else {
                num = Integer.valueOf(str.length());
            }
            boolean z = false;
            if (num != null && intRange.contains(num.intValue())) {
                z = true;
            }
            if (z && new Base32Codec().isValid(str)) {
                // The decoded value is discarded; decoding runs so that a failure lands in the
                // catch and returns false.
                new Base32Codec().decode(str);
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }
}
