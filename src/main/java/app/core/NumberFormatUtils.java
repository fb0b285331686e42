/*
 * Formats BigDecimal and double amounts and percentages as text. Amounts get a pattern chosen by
 * whether the value is whole, an optional unit after a space, and the locale's symbols with a
 * space as the grouping separator. Percentages get a literal percent sign without scaling. The
 * $default variants put in Locale.getDefault() when the mask has bit value 2 set.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatUtils {
    /**
     * Only bit value 2, the locale, is examined; the amount and str pass through unchanged, so a
     * caller must supply them whatever other bits are set.
     */
    public static String formatDecimal$default(BigDecimal bigDecimal, String str, Locale locale, int i, Object obj) {
        if ((i & 2) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        }
        return formatDecimal(bigDecimal, str, locale);
    }

    public static final String formatDecimal(BigDecimal $this$formatDecimal, String unit, Locale locale) {
        Intrinsics.checkNotNullParameter($this$formatDecimal, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Example, with '.' as the locale's decimal separator: 1234567 with unit "EUR" gives "1
        // 234 567 EUR", while 12.5 gives "12.50 EUR", because the non-whole pattern forces two
        // decimals.
        DecimalFormat decimalFormat = createDecimalFormat(isWholeNumber($this$formatDecimal), unit, locale);
        String format = decimalFormat.format($this$formatDecimal);
        Intrinsics.checkNotNullExpressionValue(format, "decimalFormat.format(this)");
        return format;
    }

    /**
     * formatDecimal under the name the invoice models use; the five-argument form takes the same
     * default mask as formatDecimal$default.
     */
    public static final String formatAmount(BigDecimal amount, String currency) {
        return formatDecimal(amount, currency, Locale.getDefault());
    }

    public static String formatAmount(BigDecimal amount, String currency, Locale locale, int i, Object obj) {
        return formatDecimal$default(amount, currency, locale, i, obj);
    }

    public static final DecimalFormat createDecimalFormat(boolean isWholeNumber, String unit, Locale locale) {
        // Whole values use optional fraction digits, so no ".00" is printed; other values always
        // show two decimals, and further digits are rounded with DecimalFormat's default HALF_EVEN
        // mode.
        String pattern = isWholeNumber ? "###,###,###.##" : "###,###,##0.00";
        String finalPattern = unit != null ? pattern + " " + unit : pattern;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        // Overrides only the grouping character; the decimal separator still comes from the
        // locale.
        symbols.setGroupingSeparator(' ');
        Unit unitValue = Unit.INSTANCE;
        return new DecimalFormat(finalPattern, symbols);
    }

    public static final String getPercentPattern(BigDecimal $this$getPercentPattern) {
        // Quoting the percent sign keeps it literal, so DecimalFormat does not multiply by 100: 25
        // gives "25%" and 12.5 gives "12.5%".
        return isWholeNumber($this$getPercentPattern) ? "#'%'" : "#.##'%'";
    }

    public static final boolean isWholeNumber(BigDecimal $this$isWholeNumber) {
        // compareTo ignores scale, so 5.00, whose remainder is 0.00, counts as whole; equals would
        // reject it.
        return $this$isWholeNumber.remainder(BigDecimalUtils.getOne()).compareTo(BigDecimalUtils.getZero()) == 0;
    }

    public static final String formatPercent(BigDecimal $this$formatPercent) {
        Intrinsics.checkNotNullParameter($this$formatPercent, "<this>");
        String pattern = getPercentPattern($this$formatPercent);
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String format = decimalFormat.format($this$formatPercent);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(pattern).format(this)");
        return format;
    }

    public static final String formatPercentValue(double $this$formatPercentValue) {
        // Scales a fraction to a percentage, then builds the BigDecimal from the double's shortest
        // decimal text rather than its exact binary value: 0.25 becomes "25.0", which is whole and
        // prints as "25%".
        String decimal = String.valueOf($this$formatPercentValue * 100);
        BigDecimal bigDecimal = new BigDecimal(decimal);
        return formatPercent(bigDecimal);
    }

    public static String formatCurrency$default(double d, String str, Locale locale, int i, Object obj) {
        if ((i & 2) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        }
        return formatCurrency(d, str, locale);
    }

    public static final String formatCurrency(double $this$formatCurrency, String currencyCode, Locale locale) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        Intrinsics.checkNotNullParameter(locale, "locale");
        DecimalFormat decimalFormat = createDecimalFormat(isWholeDouble($this$formatCurrency), currencyCode, locale);
        String format = decimalFormat.format($this$formatCurrency);
        Intrinsics.checkNotNullExpressionValue(format, "decimalFormat.format(this)");
        return format;
    }

    public static final boolean isWholeDouble(double $this$isWholeDouble) {
        // NaN and infinite values give NaN here, which never equals zero, so they use the
        // two-decimal pattern.
        return $this$isWholeDouble % ((double) 1) == 0.0d;
    }
}
