/*
 * Checks that the gross price derived from a net price stays within the maximum and minimum from
 * PriceLimits. It returns ValidResult.INSTANCE when the check passes and a CustomError otherwise.
 * The error message depends on whether the price is in foreign currency or is a line expression.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class GrossValueValidator {
    public static final BaseHolder checkGrossUpperLimit(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        // Gross is price × (VAT multiplier + 1), passed through multiplyRounded. For example, net
        // 100 at multiplier 0.27 is 100 × 1.27 = 127.
        BigDecimal bigDecimalGross = MoneyUtils.multiplyRounded(priceValidatorData.getPrice(), priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne()));
        // Any price type other than net, or a null gross, passes. Foreign currency is tested
        // before line expression, and both the foreign and the plain case use the item-level
        // message.
        return (!priceValidatorData.isNetPriceType() || bigDecimalGross == null) ? ValidResult.INSTANCE : bigDecimalGross.compareTo(PriceLimits.getMaxPrice()) <= 0 ? ValidResult.INSTANCE : priceValidatorData.isForeignCurrency() ? new CustomError(R.string.lbl_item_gross_value_is_too_big) : priceValidatorData.isLineExpression() ? new CustomError(R.string.lbl_gross_unit_price_is_too_big) : new CustomError(R.string.lbl_item_gross_value_is_too_big);
    }

    public static final BaseHolder checkGrossLowerLimit(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal bigDecimalGross = MoneyUtils.multiplyRounded(priceValidatorData.getPrice(), priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne()));
        // Mirrors the upper check: it passes when gross is at least the minimum, and picks the
        // "too small" messages in the same order.
        return (!priceValidatorData.isNetPriceType() || bigDecimalGross == null) ? ValidResult.INSTANCE : bigDecimalGross.compareTo(PriceLimits.getMinPrice()) >= 0 ? ValidResult.INSTANCE : priceValidatorData.isForeignCurrency() ? new CustomError(R.string.lbl_item_gross_value_is_too_small) : priceValidatorData.isLineExpression() ? new CustomError(R.string.lbl_gross_unit_price_is_too_small) : new CustomError(R.string.lbl_item_gross_value_is_too_small);
    }
}
