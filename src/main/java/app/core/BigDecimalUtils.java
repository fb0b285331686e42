/*
 * Static helpers for money-style BigDecimal values: shared constants at two scales, null-tolerant
 * arithmetic, sign and zero tests, and parsing of user-entered text into two-decimal amounts. The
 * arithmetic helpers return null when the left operand is null, and most treat a null right
 * operand as zero. parseEditable feeds parseAmount, which checks the text with isNumeric,
 * truncates it to two places and re-checks the formatCurrency text before accepting it. The
 * rounded operations use MoneyUtils.roundToCents, not the roundToCents declared here.
 */
package app.core;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.text.Editable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Locale;

public final class BigDecimalUtils {

    public static final BigDecimal ONE = new BigDecimal("1");

    public static final BigDecimal MINUS_ONE = new BigDecimal("-1");

    /**
     * ZERO has scale 0 and ZERO_CENTS has scale 2, so BigDecimal.equals treats them as different
     * values; this is why isZero tests against both.
     */
    public static final BigDecimal ZERO = new BigDecimal("0");

    public static final BigDecimal ZERO_CENTS = new BigDecimal("0.00");

    /**
     * Scale 2, so HUNDRED.equals(new BigDecimal("100")) is false, while compareTo returns 0.
     */
    public static final BigDecimal HUNDRED = new BigDecimal("100.00");

    /**
     * Same instance as ZERO, not a copy; fallbackHundred likewise points at HUNDRED.
     */
    public static final BigDecimal fallbackZero = ZERO;

    public static final BigDecimal fallbackHundred = HUNDRED;

    public static final BigDecimal getHundred() {
        return HUNDRED;
    }

    public static final BigDecimal getMinusOne() {
        return MINUS_ONE;
    }

    public static final BigDecimal getOne() {
        return ONE;
    }

    public static final BigDecimal getFallbackHundred() {
        return fallbackHundred;
    }

    public static final BigDecimal getFallbackZero() {
        return fallbackZero;
    }

    public static final BigDecimal getZero() {
        return ZERO;
    }

    public static final BigDecimal getZeroCents() {
        return ZERO_CENTS;
    }

    public static final String formatDecimal(BigDecimal value, int precision) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        String formatString = "%." + precision + "";
        Object[] formatValue = new Object[]{value};
        String result = String.format(Locale.ENGLISH, formatString, Arrays.copyOf(formatValue, formatValue.length));
        Intrinsics.checkNotNullExpressionValue(result, "java.lang.String.format(locale, this, *args)");
        return result;
    }

    public static final String formatCurrency(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return formatDecimal(value, 2);
    }

    public static final boolean isEqualRounded(BigDecimal value, BigDecimal other) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Both sides pass through MoneyUtils.roundToCents before the equals comparison, so the
        // result depends on the value and scale that method returns.
        return Intrinsics.areEqual(MoneyUtils.roundToCents(value), MoneyUtils.roundToCents(other));
    }

    public static final boolean isNegative(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // compareTo ignores scale, so -0.001 counts as negative and 0.00 does not.
        return value.compareTo(new BigDecimal("0.0")) < 0;
    }

    public static final boolean isNonNegative(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return !isNegative(value);
    }

    public static final boolean isNumeric(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        boolean result;
        try {
            // Any text the BigDecimal constructor accepts counts, including exponent forms like
            // "1e3"; text with grouping commas such as "1,000" throws and yields false.
            new BigDecimal(value);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static final boolean isValidAmount(String value) {
        // True exactly when parseAmount returns a value, so null or non-numeric text gives false.
        return parseAmount(value) != null;
    }

    public static final boolean isZero(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // Uses the scale-sensitive equals, so only 0 and 0.00 match; 0.0 or 0.000 return false
        // even though they compare equal to zero.
        return Intrinsics.areEqual(value, ZERO) || Intrinsics.areEqual(value, ZERO_CENTS);
    }

    public static final BigDecimal divideScaled(BigDecimal value, BigDecimal other) {
        // The quotient has 31 fractional digits, rounded half-even; for example, 1/3 gives 0.333…
        // with 31 threes. A zero divisor throws ArithmeticException.
        return value != null && other != null ? value.divide(other, 31, RoundingMode.HALF_EVEN) : null;
    }

    public static final BigDecimal divideRounded(BigDecimal value, BigDecimal other) {
        BigDecimal result;
        if (value != null && other != null) {
            // The quotient keeps the dividend's scale before rounding. For example, 10 (scale 0)
            // divided by 4 gives 2, because 2.5 rounds half-even to 2, and the cents are gone
            // before MoneyUtils.roundToCents runs. A dividend with scale 2 keeps them.
            result = value.divide(other, RoundingMode.HALF_EVEN);
            Intrinsics.checkNotNullExpressionValue(result, "this.divide(other, RoundingMode.HALF_EVEN)");
            result = MoneyUtils.roundToCents(result);
        } else {
            result = null;
        }

        return result;
    }

    public static final BigDecimal subtractOrZero(BigDecimal value, BigDecimal other) {
        BigDecimal result;
        if (value == null) {
            result = null;
        } else {
            BigDecimal operand = other;
            if (other == null) {
                // A missing subtrahend counts as zero, so the result equals value; only a null
                // value gives null.
                operand = getZero();
            }

            result = value.subtract(operand);
            Intrinsics.checkNotNullExpressionValue(result, "this.subtract(other)");
        }

        return result;
    }

    public static final BigDecimal multiplyOrZero(BigDecimal value, BigDecimal other) {
        BigDecimal result;
        if (value == null) {
            result = null;
        } else {
            BigDecimal operand = other;
            if (other == null) {
                // A null multiplier makes the product zero, whereas in subtractOrZero a null
                // operand leaves value unchanged.
                operand = getZero();
            }

            result = value.multiply(operand);
            Intrinsics.checkNotNullExpressionValue(result, "this.multiply(other)");
        }

        return result;
    }

    public static final BigDecimal multiplyRounded(BigDecimal value, BigDecimal other) {
        BigDecimal result;
        if (value == null) {
            result = null;
        } else {
            BigDecimal operand = other;
            if (other == null) {
                operand = getZero();
            }

            BigDecimal product = value.multiply(operand);
            Intrinsics.checkNotNullExpressionValue(product, "this.multiply(other)");
            // Unlike multiplyOrZero, the product is passed through MoneyUtils.roundToCents.
            result = MoneyUtils.roundToCents(product);
        }

        return result;
    }

    public static final BigDecimal roundToCents(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        String formatted = String.format(locale, "", Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
        String reformatted = String.format(locale, "", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(formatted))}, 1));
        Intrinsics.checkNotNullExpressionValue(reformatted, "java.lang.String.format(locale, format, *args)");
        double parsed = Double.parseDouble(reformatted);
        // new BigDecimal(double) keeps the exact binary value, and half-even rounding to two
        // places acts on that value; for example, the double nearest 2.675 lies just below it and
        // becomes 2.67.
        BigDecimal rounded = new BigDecimal(parsed).setScale(2, RoundingMode.HALF_EVEN);
        Intrinsics.checkNotNullExpressionValue(rounded, "big.setScale(2, RoundingMode.HALF_EVEN)");
        return rounded;
    }

    public static final BigDecimal getSign(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // Zero counts as non-negative and yields ONE.
        return (isNegative(value) ? MINUS_ONE : ONE);
    }

    public static final BigDecimal parseEditable(Editable editable) {
        // A null editable gives null; otherwise its text goes through parseAmount.
        return editable == null ? null : parseAmount(editable.toString());
    }

    public static final BigDecimal parseAmount(String value) {
        if (value == null) {
            return null;
        }
        if (isNumeric(value)) {
            BigDecimal roundedNumber;
            // CEILING for negatives and FLOOR for everything else both round toward zero, which
            // truncates the value. For example, "1.239" gives 1.23 and "-1.239" gives -1.23; the
            // magnitude is never rounded up.
            if (isNegative(new BigDecimal(value))) {
                roundedNumber = (new BigDecimal(value)).setScale(2, RoundingMode.CEILING);
            } else {
                roundedNumber = (new BigDecimal(value)).setScale(2, RoundingMode.FLOOR);
            }

            Intrinsics.checkNotNullExpressionValue(roundedNumber, "roundedNumber");
            // The truncated value is formatted and matched against the Regex; only a match returns
            // it, and any other outcome falls through to null.
            String formatted = formatCurrency(roundedNumber);
            Boolean result = formatted == null ? null : (Boolean) (new Regex("")).matches(formatted);
            Intrinsics.checkNotNull(result);
            if (result) {
                return roundedNumber;
            }
        }

        return null;
    }
}
