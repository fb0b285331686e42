/*
 * Mutable holder for the inputs of a price check: price, quantity, VAT multiplier, exchange rate
 * and four boolean flags. equals and hashCode compare all eight fields, and toString prints them.
 * Every field has a getter except marginVatRate, which is read only through the public field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PriceValidatorData {
    public BigDecimal price;
    public BigDecimal quantity;
    public boolean lineExpression;
    public boolean netPriceType;
    public boolean marginVatRate;
    public BigDecimal vatRateMultiplier;
    public boolean foreignCurrency;
    public BigDecimal exchangeRate;

    public final BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public final BigDecimal getPrice() {
        return price;
    }

    public final BigDecimal getQuantity() {
        return quantity;
    }

    public final BigDecimal getVatRateMultiplier() {
        return vatRateMultiplier;
    }

    public final boolean isForeignCurrency() {
        return foreignCurrency;
    }

    public final boolean isLineExpression() {
        return lineExpression;
    }

    public final boolean isNetPriceType() {
        return netPriceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PriceValidatorData)) return false;
        PriceValidatorData o = (PriceValidatorData) other;
        // areEqual treats two nulls as equal. BigDecimal equality also compares scale, so a price
        // of 1.0 against 1.00 makes two objects unequal.
        if (!Intrinsics.areEqual(price, o.price)) return false;
        if (!Intrinsics.areEqual(quantity, o.quantity)) return false;
        if (lineExpression != o.lineExpression) return false;
        if (netPriceType != o.netPriceType) return false;
        if (marginVatRate != o.marginVatRate) return false;
        if (!Intrinsics.areEqual(vatRateMultiplier, o.vatRateMultiplier)) return false;
        if (foreignCurrency != o.foreignCurrency) return false;
        return Intrinsics.areEqual(exchangeRate, o.exchangeRate);
    }

    @Override
    public int hashCode() {
        // price, quantity, vatRateMultiplier and exchangeRate must be non-null here, because each
        // one is dereferenced.
        int result = price.hashCode();
        result = result * 31 + quantity.hashCode();
        // Each step multiplies by 31 and adds the next field, with a boolean counting as 1 or 0.
        result = result * 31 + (lineExpression ? 1 : 0);
        result = result * 31 + (netPriceType ? 1 : 0);
        result = result * 31 + (marginVatRate ? 1 : 0);
        result = result * 31 + vatRateMultiplier.hashCode();
        result = result * 31 + (foreignCurrency ? 1 : 0);
        result = result * 31 + exchangeRate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PriceValidatorData(price=" + price + ", quantity=" + quantity +
                ", isLineExpression=" + lineExpression + ", isNetPriceType=" + netPriceType +
                ", isMarginVatRate=" + marginVatRate + ", vatRateMultiplier=" + vatRateMultiplier +
                ", isForeignCurrency=" + foreignCurrency + ", exchangeRate=" + exchangeRate + ")";
    }
}
