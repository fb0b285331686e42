/*
 * Parses a string as a Double only when it first matches FloatValueRegex's pattern; it returns
 * null for a string that doesn't match or can't be parsed, and throws on a null argument.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class NumberParsingKt extends StringAppendHelper {
    public static final Double parseDoubleOrNull(String $this$toDoubleOrNull) {
        Intrinsics.checkParameterIsNotNull($this$toDoubleOrNull, "$this$toDoubleOrNull");
        Double result = null;
        try {
            if (FloatValueRegex.pattern.matches($this$toDoubleOrNull)) {
                result = Double.parseDouble($this$toDoubleOrNull);
            }
        } catch (NumberFormatException e) {
            // not a parsable number, result stays null
        }
        return result;
    }
}
