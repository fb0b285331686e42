package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PriceLimitChecks {
    public static final ValidationResult grossWithTaxTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        BigDecimal multiply3 = multiply2.multiply(priceValidatorData.getExchangeRate());
        Intrinsics.checkNotNullExpressionValue(multiply3, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply3).compareTo(PriceLimits.getMaxPrice()) > 0 ? new ValidationError(Strings.lbl_item_gross_value_in_huf_is_too_big) : ValidationPassed.INSTANCE;
    }

    public static final ValidationResult grossWithTaxTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        BigDecimal multiply3 = multiply2.multiply(priceValidatorData.getExchangeRate());
        Intrinsics.checkNotNullExpressionValue(multiply3, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply3).compareTo(PriceLimits.getMinPrice()) < 0 ? new ValidationError(Strings.lbl_item_gross_value_in_huf_is_too_small) : ValidationPassed.INSTANCE;
    }

    public static final ValidationResult grossTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply2).compareTo(PriceLimits.getMaxPrice()) > 0 ? new ValidationError(Strings.lbl_item_gross_value_is_too_big) : ValidationPassed.INSTANCE;
    }

    public static final ValidationResult baseTooBig(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply).compareTo(PriceLimits.getMaxPrice()) > 0 ? new ValidationError(Strings.lbl_item_gross_value_is_too_big) : ValidationPassed.INSTANCE;
    }

    public static final ValidationResult grossTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        BigDecimal add = priceValidatorData.getVatRateMultiplier().add(MoneyUtils.getOne());
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiply2 = multiply.multiply(add);
        Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply2).compareTo(PriceLimits.getMinPrice()) < 0 ? new ValidationError(Strings.lbl_item_gross_value_is_too_small) : ValidationPassed.INSTANCE;
    }

    public static final ValidationResult baseTooSmall(PriceValidatorData priceValidatorData) {
        Intrinsics.checkNotNullParameter(priceValidatorData, "priceData");
        BigDecimal multiply = priceValidatorData.getPrice().multiply(priceValidatorData.getQuantity());
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        return MoneyUtils.roundToCents(multiply).compareTo(PriceLimits.getMinPrice()) < 0 ? new ValidationError(Strings.lbl_item_gross_value_is_too_small) : ValidationPassed.INSTANCE;
    }
}
