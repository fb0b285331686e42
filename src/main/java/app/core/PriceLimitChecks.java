/*
 * Checks an item price against fixed lower and upper limits, returning either a CustomError that
 * names a string resource or the shared ValidResult.INSTANCE. Each check computes a value from
 * PriceValidatorData, rounds it with MoneyUtils.roundToCents and compares it with
 * PriceLimits.getMaxPrice or getMinPrice. The base value is price times quantity, and the gross
 * value multiplies that by one plus the VAT rate multiplier. The two WithTax checks also multiply
 * by the exchange rate. Limits are strict, so a rounded value equal to a limit passes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PriceLimitChecks {
    /**
     * Example: price 1000, quantity 2, VAT multiplier 0.27 and exchange rate 400 give 2000, then
     * 2540, then 1016000, which is rounded and tested against the maximum.
     */
    public static final BaseHolder grossWithTaxTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        BigDecimal multiply3 = multiply2.multiply(priceValidatorData.getExchangeRate());
        Intrinsics.checkNotNullExpressionValue(multiply3, "this.multiply(other)");
        // BigDecimal compareTo ignores scale, so a rounded 2540.00 and a limit of 2540 compare as
        // equal.
        return MoneyUtils.roundToCents(multiply3).compareTo(PriceLimits.getMaxPrice()) > 0 ? new CustomError(R.string.lbl_item_gross_value_in_huf_is_too_big) : ValidResult.INSTANCE;
    }

    /**
     * Computes the same value as grossWithTaxTooBig but tests it against the minimum; it fails
     * only when the rounded amount is strictly below it.
     */
    public static final BaseHolder grossWithTaxTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        BigDecimal multiply3 = multiply2.multiply(priceValidatorData.getExchangeRate());
        Intrinsics.checkNotNullExpressionValue(multiply3, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply3).compareTo(PriceLimits.getMinPrice()) < 0 ? new CustomError(R.string.lbl_item_gross_value_in_huf_is_too_small) : ValidResult.INSTANCE;
    }

    /**
     * Like grossWithTaxTooBig without the exchange rate: price 10, quantity 3 and multiplier 0.05
     * give 30 times 1.05, which is 31.5.
     */
    public static final BaseHolder grossTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply2).compareTo(PriceLimits.getMaxPrice()) > 0 ? new CustomError(R.string.lbl_item_gross_value_is_too_big) : ValidResult.INSTANCE;
    }

    /**
     * Tests plain price times quantity, before any VAT, against the maximum.
     */
    public static final BaseHolder baseTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply).compareTo(PriceLimits.getMaxPrice()) > 0 ? new CustomError(R.string.lbl_item_gross_value_is_too_big) : ValidResult.INSTANCE;
    }

    /**
     * Tests the gross value, without the exchange rate, against the minimum.
     */
    public static final BaseHolder grossTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply2).compareTo(PriceLimits.getMinPrice()) < 0 ? new CustomError(R.string.lbl_item_gross_value_is_too_small) : ValidResult.INSTANCE;
    }

    /**
     * Tests plain price times quantity against the minimum; a zero price gives 0, which fails
     * whenever the minimum is above 0.
     */
    public static final BaseHolder baseTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply).compareTo(PriceLimits.getMinPrice()) < 0 ? new CustomError(R.string.lbl_item_gross_value_is_too_small) : ValidResult.INSTANCE;
    }
}
