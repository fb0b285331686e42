package app.core;

import java.math.BigDecimal;

/**
 * Sets the discounted unit prices of a line from its discount change (Prices.applyDiscountRules).
 * A percent takes that percent off both unit prices. A sum is shared out by net amount: the line
 * takes sum * netUnitPrice / total off, where total is the invoice's net total, or for a line's own
 * discount the line's net total. A net sum comes off the net price, and the gross follows at the
 * line's VAT rate; a gross sum comes off the gross price, and the net follows (DiscountCalculator2).
 * Without a discount change, or without unit prices, the discounted prices are null.
 */
public final class DiscountCalculator {

    public static final DiscountCalculator instance = new DiscountCalculator();

    public final void apply(Prices prices) {
        DiscountChange discount = prices.getDiscountType();
        BigDecimal net = prices.getNetUnitPrice();
        BigDecimal gross = prices.getGrossUnitPrice();
        if (net == null || gross == null || discount == null) {
            prices.setDiscountedNetUnitPrice(null);
            prices.setDiscountedGrossUnitPrice(null);
        } else if (discount instanceof DiscountChange.PercentDiscount) {
            BigDecimal percent = ((DiscountChange.PercentDiscount) discount).getPercent();
            // 10 means 10 %, so both unit prices are multiplied by 0.9.
            BigDecimal factor = BigDecimalUtils.subtractOrZero(BigDecimalUtils.getOne(),
                    BigDecimalUtils.divideScaled(percent, BigDecimalUtils.getHundred()));
            prices.setDiscountedNetUnitPrice(BigDecimalUtils.multiplyOrZero(net, factor));
            prices.setDiscountedGrossUnitPrice(BigDecimalUtils.multiplyOrZero(gross, factor));
        } else if (discount instanceof DiscountChange.NetSumDiscount) {
            DiscountChange.NetSumDiscount sum = (DiscountChange.NetSumDiscount) discount;
            BigDecimal share = BigDecimalUtils.divideScaled(BigDecimalUtils.multiplyOrZero(sum.getAmount(), net),
                    totalOf(prices, sum.getTotalAmount()));
            BigDecimal discountedNet = BigDecimalUtils.subtractOrZero(net, share);
            prices.setDiscountedNetUnitPrice(discountedNet);
            prices.setDiscountedGrossUnitPrice(BigDecimalUtils.multiplyOrZero(discountedNet,
                    BigDecimalUtils.getOne().add(prices.getVatRate())));
        } else {
            DiscountChange.GrossSumDiscount sum = (DiscountChange.GrossSumDiscount) discount;
            BigDecimal total = totalOf(prices, sum.getTotalAmount());
            prices.setDiscountedNetUnitPrice(DiscountCalculator2.INSTANCE.calculateNet(gross, sum.getAmount(), net, total, prices.getVatRate()));
            prices.setDiscountedGrossUnitPrice(DiscountCalculator2.INSTANCE.calculateGross(gross, sum.getAmount(), net, total));
        }
    }

    // The invoice's net total when the discount carries one, else the line's own net total; a zero
    // total gives null, and with it no share of the sum.
    private static BigDecimal totalOf(Prices prices, BigDecimal totalAmount) {
        BigDecimal total = totalAmount != null ? totalAmount : BigDecimalUtils.multiplyOrZero(prices.getNetUnitPrice(), prices.getQuantity());
        return total == null || total.signum() == 0 ? null : total;
    }
}
