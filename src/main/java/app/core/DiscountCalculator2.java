/*
 * Spreads a total discount over one product line in proportion to that line's share of the summed
 * net price. calculateGross subtracts the share discount * net / sumNet from the gross unit price.
 * calculateNet turns that reduced gross back into a net price by dividing by 1 + vatRate.
 * applyDiscount runs both calculations and writes the results into the given Prices. If the gross
 * or the net unit price is missing, it clears both discounted prices instead.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;

public final class DiscountCalculator2 {

    public static final DiscountCalculator2 INSTANCE = new DiscountCalculator2();

    public final void applyDiscount(Prices productPrices, BigDecimal discountValue, BigDecimal sumNetPrice) {
        kotlin.Unit unit;
        Intrinsics.checkNotNullParameter(productPrices, "productPrices");
        Intrinsics.checkNotNullParameter(discountValue, "discountValue");
        Intrinsics.checkNotNullParameter(sumNetPrice, "sumNetPrice");
        // unit2 becomes non-null only when both unit prices are present and both discounted prices
        // have been written; the check below relies on this.
        kotlin.Unit unit2 = null;
        if (productPrices.getNetUnitPrice() != null) {
            BigDecimal grossUnitPrice = productPrices.getGrossUnitPrice();
            if (grossUnitPrice != null) {
                BigDecimal netUnitPrice = productPrices.getNetUnitPrice();
                if (netUnitPrice != null) {
                    DiscountCalculator2 discountCalculator2 = INSTANCE;
                    // Worked example: gross 127, net 100, sumNet 1000, discount 50, vatRate 0.27
                    // gives a share of 50 * 100 / 1000 = 5, a discounted gross of 122, and a
                    // discounted net of 122 / 1.27 ≈ 96.06, rounded at divideScaled's scale.
                    productPrices.setDiscountedNetUnitPrice(discountCalculator2.calculateNet(grossUnitPrice, discountValue, netUnitPrice, sumNetPrice, productPrices.getVatRate()));
                    productPrices.setDiscountedGrossUnitPrice(discountCalculator2.calculateGross(grossUnitPrice, discountValue, netUnitPrice, sumNetPrice));
                    unit = kotlin.Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } else {
                unit = null;
            }
            unit2 = unit;
        }
        // Reached when either unit price is null; both discounted prices are reset so that values
        // from an earlier call do not remain.
        if (unit2 == null) {
            productPrices.setDiscountedNetUnitPrice(null);
            productPrices.setDiscountedGrossUnitPrice(null);
        }
    }

    // gross - (discount * net / sumNet)
    public final BigDecimal calculateGross(BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4) {
        BigDecimal bigDecimal5;
        BigDecimal multiplyOrZero = BigDecimalUtils.multiplyOrZero(bigDecimal2, bigDecimal3);
        // A null product from multiplyOrZero is passed on as a null share to subtractOrZero rather
        // than being divided.
        if (multiplyOrZero == null) {
            bigDecimal5 = null;
        } else {
            bigDecimal5 = BigDecimalUtils.divideScaled(multiplyOrZero, bigDecimal4);
        }
        return BigDecimalUtils.subtractOrZero(bigDecimal, bigDecimal5);
    }

    // (gross - (discount * net / sumNet)) / (1 + vatRate)
    public final BigDecimal calculateNet(BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5) {
        BigDecimal bigDecimal6;
        // The divisor 1 + vatRate is built first; the result of add is checked against null before
        // it is used.
        BigDecimal add = BigDecimalUtils.getOne().add(bigDecimal5);
        Intrinsics.checkNotNullExpressionValue(add, "this.add(other)");
        BigDecimal multiplyOrZero = BigDecimalUtils.multiplyOrZero(bigDecimal2, bigDecimal3);
        if (multiplyOrZero == null) {
            bigDecimal6 = null;
        } else {
            bigDecimal6 = BigDecimalUtils.divideScaled(multiplyOrZero, bigDecimal4);
        }
        // The share is taken off the gross price before the VAT divisor is applied, so the
        // discount is applied in gross terms.
        return BigDecimalUtils.divideScaled(BigDecimalUtils.subtractOrZero(bigDecimal, bigDecimal6), add);
    }
}
