/*
 * Parses text in a given radix into an Integer or a Long, returning null instead of throwing for
 * empty input, a lone sign, a non-digit or an out-of-range value. Both parsers build the number as
 * a negative value and flip the sign at the end. Each multiply and subtract is checked against the
 * limit before it is done, so overflow is caught before it happens.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class StringToNumberKt extends NumberParsingKt {
    public static final Integer toIntOrNull(String p) {
        Intrinsics.checkNotNullParameter(p, "$this$toIntOrNull");
        return toIntOrNullRadix(p, 10);
    }

    public static final Integer toIntOrNullRadix(String p, int index) {
        Intrinsics.checkNotNullParameter(p, "$this$toIntOrNull");
        DigitChecks.checkRadix(index);
        int length = p.length();
        if (length == 0) {
            return null;
        } else {
            char symbol = p.charAt(0);
            int start;
            boolean isNegative;
            int limit;
            // Characters below '0' can only be a leading sign here; a lone sign, or any other such
            // character, returns null.
            if (Intrinsics.compare(symbol, '0') < 0) {
                if (length == 1) {
                    return null;
                }

                // In the negated accumulator, positive values may reach only -Integer.MAX_VALUE; a
                // minus sign extends the limit to Integer.MIN_VALUE.
                limit = -2147483647;
                if (symbol == '-') {
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                    start = 1;
                } else {
                    if (symbol != '+') {
                        return null;
                    }

                    isNegative = false;
                    start = 1;
                }
            } else {
                limit = -2147483647;
                isNegative = false;
                start = 0;
            }

            // The starting threshold is the limit divided by 36. Only when result drops below it
            // is the threshold recomputed, once, for the real radix; if result is still below, the
            // next multiply would overflow. For radix 10 the recomputed threshold is -214748364.
            int limitBeforeMul = -59652323;
            int result = 0;

            while (start < length) {
                int digit = DigitChecks.digitOf(p.charAt(start), index);
                if (digit < 0) {
                    return null;
                }

                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }

                    limitBeforeMul = limit / index;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }

                result *= index;
                // After the multiply, subtracting the digit must not pass the limit. For example,
                // "2147483648" reaches -214748364 and multiplies to -2147483640, which is below
                // -2147483647 + 8 = -2147483639, so the result is null.
                if (result < limit + digit) {
                    return null;
                }

                result -= digit;
                ++start;
            }

            // Building the value negatively lets "-2147483648" fit, since the negative range has
            // one more value than the positive range.
            return isNegative ? result : -result;
        }
    }

    public static final Long toLongOrNull(String p) {
        Intrinsics.checkNotNullParameter(p, "$this$toLongOrNull");
        return toLongOrNullRadix(p, 10);
    }

    public static final Long toLongOrNullRadix(String p, int index) {
        Intrinsics.checkNotNullParameter(p, "$this$toLongOrNull");
        DigitChecks.checkRadix(index);
        int length = p.length();
        if (length == 0) {
            return null;
        } else {
            char symbol = p.charAt(0);
            long limit;
            boolean isNegative;
            int start;
            if (Intrinsics.compare(symbol, '0') < 0) {
                if (length == 1) {
                    return null;
                }

                limit = -9223372036854775807L;
                if (symbol == '-') {
                    limit = Long.MIN_VALUE;
                    isNegative = true;
                    start = 1;
                } else {
                    if (symbol != '+') {
                        return null;
                    }

                    isNegative = false;
                    start = 1;
                }
            } else {
                isNegative = false;
                start = 0;
                limit = -9223372036854775807L;
            }

            // Same scheme as the int parser, with long limits; the starting threshold is
            // Long.MIN_VALUE divided by 36.
            long limitBeforeMul = -256204778801521550L;

            long result;
            int digit;
            for (result = 0L; start < length; ++start) {
                digit = DigitChecks.digitOf(p.charAt(start), index);
                if (digit < 0) {
                    return null;
                }

                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }

                    limitBeforeMul = limit / (long) index;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }

                result *= (long) index;
                if (result < limit + (long) digit) {
                    return null;
                }

                result -= (long) digit;
            }

            return isNegative ? result : -result;
        }
    }
}
