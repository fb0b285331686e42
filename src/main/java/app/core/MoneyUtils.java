package app.core;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Locale;

public final class MoneyUtils {
    public static final BigDecimal ONE = new BigDecimal("1");
    public static final BigDecimal ZERO;
    public static final BigDecimal HUNDRED;

    static {
        new BigDecimal("-1");
        ZERO = new BigDecimal("0");
        new BigDecimal("0.00");
        HUNDRED = new BigDecimal("100.00");
    }

    /**
     * Returns the value rounded to cents: formatted to two decimals (HALF_UP), read back exactly,
     * then scaled to 2 with HALF_EVEN.
     */
    public static BigDecimal roundToCents(BigDecimal value) {
        Intrinsics.checkNotNullParameter(value, "<this>");

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[]{value};
        String format = "%.2f";
        // Locale.ENGLISH keeps '.' as the decimal separator so that new BigDecimal can read
        // the text back. A BigDecimal formatted with %.2f rounds HALF_UP.
        String formatted = String.format(locale, format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");

        // new BigDecimal(String) keeps the exact decimal text, such as 7.46 for 7.4567;
        // setScale(2) keeps it at two decimals.
        BigDecimal big = new BigDecimal(formatted);
        BigDecimal newBig = big.setScale(2, RoundingMode.HALF_EVEN);
        Intrinsics.checkNotNullExpressionValue(newBig, "big.setScale(2, RoundingMode.HALF_EVEN)");
        return newBig;
    }

    // A null other counts as zero; a null value gives null.
    public static BigDecimal multiplyRounded(BigDecimal value, BigDecimal other) {
        if (value == null) {
            return null;
        } else {
            BigDecimal product = value;
            if (other == null) {
                other = getZero();
            }
            product = product.multiply(other);
            Intrinsics.checkNotNullExpressionValue(product, "this.multiply(other)");
            return roundToCents(product);
        }
    }

    public static BigDecimal getOne() {
        return ONE;
    }

    public static BigDecimal getZero() {
        return ZERO;
    }
}
