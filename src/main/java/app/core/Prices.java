/*
 * Holds a mutable set of price figures (VAT rate and type, net, gross and discounted unit prices,
 * quantity, per-unit VAT and three sums) and recomputes them in place. recalculate drives the
 * chain: it fills whichever unit price is missing (skipped for the isKAUI rate type), sets the VAT
 * unit price, lets DiscountCalculator.instance adjust the object, then builds the net, gross and
 * VAT sums in that order, because the VAT sum reads the net sum. The total-style getters compute
 * on demand with BigDecimalUtils and MoneyUtils and store nothing. copy, copy$default and the
 * masked constructor use one mask bit per field, in declaration order.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;

public final class Prices implements Serializable {
    /**
     * Added to BigDecimalUtils.getOne() to form the gross factor in most computations and hashed
     * without a null check, so it must be set; a rate of 0.27 gives a factor of one plus 0.27.
     */
    public BigDecimal vatRate;
    public VatRateType vatRateType;
    public BigDecimal netUnitPrice;
    public BigDecimal grossUnitPrice;
    public BigDecimal discountedNetUnitPrice;
    public BigDecimal discountedGrossUnitPrice;
    /**
     * When non-null, computeSumNetPrice and computeSumGrossPrice try discountedNetUnitPrice before
     * falling back to netUnitPrice.
     */
    public DiscountChange discountType;
    public BigDecimal quantity;
    public BigDecimal vatUnitPrice;
    /**
     * Within this class the three sum fields are written only by the compute methods and the
     * constructors; sumVatPrice is derived from sumNetPrice, so it is meaningful only after
     * computeSumNetPrice has run.
     */
    public BigDecimal sumNetPrice;
    public BigDecimal sumGrossPrice;
    public BigDecimal sumVatPrice;

    public Prices(BigDecimal vatRate,
                  VatRateType vatRateType,
                  BigDecimal netUnitPrice,
                  BigDecimal grossUnitPrice,
                  BigDecimal discountedNetUnitPrice,
                  BigDecimal discountedGrossUnitPrice,
                  DiscountChange discountType,
                  BigDecimal quantity,
                  BigDecimal vatUnitPrice,
                  BigDecimal sumNetPrice,
                  BigDecimal sumGrossPrice,
                  BigDecimal sumVatPrice) {
        this.vatRate = vatRate;
        this.vatRateType = vatRateType;
        this.netUnitPrice = netUnitPrice;
        this.grossUnitPrice = grossUnitPrice;
        this.discountedNetUnitPrice = discountedNetUnitPrice;
        this.discountedGrossUnitPrice = discountedGrossUnitPrice;
        this.discountType = discountType;
        this.quantity = quantity;
        this.vatUnitPrice = vatUnitPrice;
        this.sumNetPrice = sumNetPrice;
        this.sumGrossPrice = sumGrossPrice;
        this.sumVatPrice = sumVatPrice;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with null
    public Prices(BigDecimal vatRate,
                  VatRateType vatRateType,
                  BigDecimal netUnitPrice,
                  BigDecimal grossUnitPrice,
                  BigDecimal discountedNetUnitPrice,
                  BigDecimal discountedGrossUnitPrice,
                  DiscountChange discountType,
                  BigDecimal quantity,
                  BigDecimal vatUnitPrice,
                  BigDecimal sumNetPrice,
                  BigDecimal sumGrossPrice,
                  BigDecimal sumVatPrice,
                  int mask,
                  DefaultConstructorMarker marker) {
        // Bit 0x1 is never tested, so vatRate always passes through; bits 0x2 to 0x800 match the
        // other eleven arguments in order, e.g. mask 0x6 nulls vatRateType and netUnitPrice.
        this(vatRate,
                (mask & 2) != 0 ? null : vatRateType,
                (mask & 4) != 0 ? null : netUnitPrice,
                (mask & 8) != 0 ? null : grossUnitPrice,
                (mask & 0x10) != 0 ? null : discountedNetUnitPrice,
                (mask & 0x20) != 0 ? null : discountedGrossUnitPrice,
                (mask & 0x40) != 0 ? null : discountType,
                (mask & 0x80) != 0 ? null : quantity,
                (mask & 0x100) != 0 ? null : vatUnitPrice,
                (mask & 0x200) != 0 ? null : sumNetPrice,
                (mask & 0x400) != 0 ? null : sumGrossPrice,
                (mask & 0x800) == 0 ? sumVatPrice : null);
    }

    /**
     * Reads the undiscounted unit prices. For the isKAUI type it rounds the gross unit price to
     * cents and ignores quantity; otherwise net times quantity (multiplyOrZero) is multiplied by
     * one plus vatRate (multiplyRounded), so net 10, quantity 3, rate 0.27 give 30 × 1.27. A null
     * net passes null as the first factor.
     */
    public BigDecimal getDiscountedGrossTotal() {

        if (VatRateTypeKt.isKAUI(this.vatRateType)) {
            return this.grossUnitPrice == null
                    ? null
                    : MoneyUtils.roundToCents(
                            this.grossUnitPrice
                    );
        } else {
            return BigDecimalUtils.multiplyRounded(
                    this.netUnitPrice == null ? null : BigDecimalUtils.multiplyOrZero(
                            this.netUnitPrice, this.quantity
                    ), BigDecimalUtils.getOne().add(this.vatRate)
            );
        }
    }

    /**
     * For the isKAUI type the net unit price is rounded to cents and quantity is ignored;
     * otherwise net times quantity goes through multiplyRounded. A null net yields null in both
     * branches.
     */
    public BigDecimal getDiscountedNetTotal() {

        if (VatRateTypeKt.isKAUI(this.vatRateType)) {
            return this.netUnitPrice == null
                    ? null
                    : MoneyUtils.roundToCents(this.netUnitPrice);
        } else {
            return this.netUnitPrice == null
                    ? null
                    : BigDecimalUtils.multiplyRounded(this.netUnitPrice, this.quantity);
        }
    }

    /**
     * The isKAUI branch returns net times vatRate for one unit only; the other branch forms the
     * per-unit VAT first and then multiplies by quantity, so net 10, rate 0.27, quantity 3 give 10
     * × 0.27, then × 3. Both return null for a null net.
     */
    public BigDecimal getDiscountedVatTotal() {

        if (VatRateTypeKt.isKAUI(this.vatRateType)) {
            return this.netUnitPrice == null
                    ? null
                    : BigDecimalUtils.multiplyRounded(this.netUnitPrice, this.vatRate);
        } else {
            if (this.netUnitPrice == null) {
                return null;
            }
            BigDecimal vatUnit = BigDecimalUtils.multiplyOrZero(this.netUnitPrice, this.vatRate);
            return vatUnit == null
                    ? null
                    : BigDecimalUtils.multiplyRounded(vatUnit, this.quantity);
        }
    }

    public BigDecimal getSumGrossPrice() {
        return this.sumGrossPrice;
    }

    public BigDecimal getSumNetPrice() {
        return this.sumNetPrice;
    }

    public BigDecimal getSumVatPrice() {
        return this.sumVatPrice;
    }

    public BigDecimal getVatRate() {
        return this.vatRate;
    }

    public VatRateType getVatRateType() {
        return this.vatRateType;
    }

    public void setDiscountType(DiscountChange discountType) {
        this.discountType = discountType;
    }

    public void setDiscountedGrossUnitPrice(BigDecimal discountedGrossUnitPrice) {
        this.discountedGrossUnitPrice = discountedGrossUnitPrice;
    }

    public void setDiscountedNetUnitPrice(BigDecimal discountedNetUnitPrice) {
        this.discountedNetUnitPrice = discountedNetUnitPrice;
    }

    public void setGrossUnitPrice(BigDecimal grossUnitPrice) {
        this.grossUnitPrice = grossUnitPrice;
    }

    /**
     * Clearing net makes the next fillMissingUnitPrice, reached through recalculate for non-isKAUI
     * types, rebuild net from this gross instead of keeping a mismatched pair.
     */
    public void setGrossUnitPriceAndClearNet(BigDecimal grossUnitPrice) {
        this.grossUnitPrice = grossUnitPrice;
        this.netUnitPrice = null;
    }

    public void setNetUnitPrice(BigDecimal netUnitPrice) {
        this.netUnitPrice = netUnitPrice;
    }

    /**
     * Mirror of setGrossUnitPriceAndClearNet: the cleared gross is later rebuilt from this net by
     * fillMissingUnitPrice.
     */
    public void setNetUnitPriceAndClearGross(BigDecimal netUnitPrice) {
        this.netUnitPrice = netUnitPrice;
        this.grossUnitPrice = null;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setVatRateType(VatRateType vatRateType) {
        this.vatRateType = vatRateType;
    }

    /**
     * Hands the whole object to DiscountCalculator.instance; recalculate calls this after the VAT
     * unit price is set and before the sums, so whatever the calculator changes is seen by the sum
     * computations.
     */
    public void applyDiscountRules() {
        DiscountCalculator.instance.apply(this);
    }

    /**
     * Overwrites grossUnitPrice unconditionally with net times one plus vatRate, e.g. 100 at 0.27
     * gives 100 × 1.27; a null net sets gross to null, and a null vatRate makes add throw
     * NullPointerException.
     */
    public void deriveGrossUnitPrice() {
        BigDecimal vatMultiplier = BigDecimalUtils.getOne().add(this.vatRate);
        this.grossUnitPrice = netUnitPrice == null
                ? null
                : BigDecimalUtils.multiplyOrZero(netUnitPrice, vatMultiplier);
    }

    /**
     * Inverse of deriveGrossUnitPrice: divides gross by one plus vatRate with divideScaled, so 127
     * at rate 0.27 gives 127 / 1.27; a null gross sets net to null.
     */
    public void deriveNetUnitPrice() {
        BigDecimal vatMultiplier = BigDecimalUtils.getOne().add(this.vatRate);
        this.netUnitPrice = this.grossUnitPrice == null
                ? null
                : BigDecimalUtils.divideScaled(grossUnitPrice, vatMultiplier);
    }

    /**
     * Order matters: the VAT unit price needs the filled-in net, the sums need the discount step's
     * output, and computeSumVatPrice reads the sumNetPrice just computed. For the isKAUI type
     * missing unit prices stay missing.
     */
    public void recalculate() {
        if (!VatRateTypeKt.isKAUI(vatRateType)) {
            fillMissingUnitPrice();
        }
        computeVatUnitPrice();
        applyDiscountRules();
        computeSumNetPrice();
        computeSumGrossPrice();
        computeSumVatPrice();
    }

    /**
     * Ignores grossUnitPrice and rebuilds the gross sum from net-side values: with discountType
     * set it uses discounted net × quantity × (one plus vatRate); if discountType is null or that
     * chain returns null, it uses netUnitPrice × quantity × (one plus vatRate).
     */
    public void computeSumGrossPrice() {
        BigDecimal sumGross;
        if (discountType == null) {
            sumGross = null;
        } else {
            BigDecimal discountedNet = getDiscountedNetUnitPrice();
            sumGross = BigDecimalUtils.multiplyOrZero(
                    discountedNet == null
                            ? null
                            : BigDecimalUtils.multiplyOrZero(
                            discountedNet, getQuantity()
                    ),
                    BigDecimalUtils.getOne().add(getVatRate())
            );
        }
        if (sumGross == null) {
            sumGross = BigDecimalUtils.multiplyOrZero(
                    netUnitPrice == null ? null :
                            BigDecimalUtils.multiplyOrZero(netUnitPrice, this.quantity),
                    BigDecimalUtils.getOne().add(this.vatRate)
            );
        }
        sumGrossPrice = sumGross;
    }

    /**
     * Uses discounted net × quantity only when discountType and discountedNetUnitPrice are both
     * non-null; otherwise netUnitPrice × quantity, or null when net is null. E.g. discounted net 8
     * and quantity 3 give 8 × 3 even if net is 10.
     */
    public void computeSumNetPrice() {
        BigDecimal discountedNet;
        BigDecimal sumNet = discountType != null && (discountedNet = getDiscountedNetUnitPrice()) != null
                ?  BigDecimalUtils.multiplyOrZero(discountedNet, getQuantity() )
                : null;

        if (sumNet == null) {
            sumNet = netUnitPrice != null ? BigDecimalUtils.multiplyOrZero(netUnitPrice, quantity) : null;
        }
        sumNetPrice = sumNet;
    }

    /**
     * Derives VAT from the stored sumNetPrice, so it must follow computeSumNetPrice: a net sum of
     * 200 at rate 0.27 gives 200 × 0.27; a null net sum gives null.
     */
    public void computeSumVatPrice() {
        BigDecimal sumNet = this.sumNetPrice;
        sumVatPrice = sumNet == null
                ? null
                : BigDecimalUtils.multiplyOrZero(sumNet, this.vatRate);
    }

    /**
     * Fills only a missing side: when net exists and gross is absent, the first branch sets gross,
     * and the second check then finds net present and does nothing. With both set or both null,
     * neither price changes.
     */
    public void fillMissingUnitPrice() {
        if (netUnitPrice != null && grossUnitPrice == null) {
            deriveGrossUnitPrice();
        }
        if (grossUnitPrice != null && netUnitPrice == null) {
            deriveNetUnitPrice();
        }
    }

    /**
     * Per-unit VAT comes from the net unit price only; gross is not consulted, and a null net
     * leaves vatUnitPrice null.
     */
    public void computeVatUnitPrice() {
        vatUnitPrice = netUnitPrice == null
                ? null
                : BigDecimalUtils.multiplyOrZero(this.netUnitPrice, vatRate);
    }

    public DiscountChange getDiscountType() {
        return discountType;
    }

    public BigDecimal getDiscountedGrossUnitPrice() {
        return discountedGrossUnitPrice;
    }

    public BigDecimal getDiscountedNetUnitPrice() {
        return discountedNetUnitPrice;
    }

    public BigDecimal getGrossUnitPrice() {
        return this.grossUnitPrice;
    }

    public BigDecimal getNetUnitPriceForQuantity() {
        return quantity == null ? null : netUnitPrice;
    }

    public BigDecimal getNetUnitPrice() {
        return this.netUnitPrice;
    }

    public BigDecimal getZeroPrice() {
        return quantity == null ? null : BigDecimalUtils.getZero();
    }

    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public BigDecimal getGrossTotal() {
        return multiplyByQuantity(this.grossUnitPrice);
    }

    /**
     * Prints each field on its own line; vatRateType is left out.
     */
    @Override
    public String toString() {
        return "\nPrices(" +
                "\nvatRate=" + vatRate +
                ",\nquantity=" + quantity +
                ",\nvatUnitPrice=" + vatUnitPrice +
                ",\nnetUnitPrice=" + netUnitPrice +
                ",\ngrossUnitPrice=" + grossUnitPrice +
                ",\nsumNetPrice=" + sumNetPrice +
                ",\nsumGrossPrice=" + sumGrossPrice +
                ",\nsumVatPrice=" + sumVatPrice +
                ",\ndiscountedNetUnitPrice=" + discountedNetUnitPrice +
                ",\ndiscountedGrossUnitPrice=" + discountedGrossUnitPrice +
                ",\ndiscountType=" + discountType +
                ')';
    }

    public BigDecimal getNetTotal() {
        return multiplyByQuantity(netUnitPrice);
    }

    /**
     * Multiplies input by BigDecimalUtils.getSign(quantity), not by quantity itself. A null
     * quantity or input gives null, and a zero quantity returns getZero() before getSign is
     * reached. getGrossTotal, getNetTotal and getVatTotal all route through here.
     */
    public BigDecimal multiplyByQuantity(BigDecimal input) {
        return quantity == null || input == null
                ? null
                : BigDecimalUtils.isZero(quantity)
                    ? BigDecimalUtils.getZero()
                    : BigDecimalUtils.multiplyOrZero(input, BigDecimalUtils.getSign(quantity));
    }

    public BigDecimal getVatTotal() {
        return multiplyByQuantity(vatUnitPrice);
    }

    /**
     * quantity serves only as a presence check and is not multiplied in; the result is net times
     * vatRate via multiplyRounded, with net passed even when null.
     */
    public BigDecimal getVatAmountFromNet() {
        return quantity == null ? null : BigDecimalUtils.multiplyRounded(netUnitPrice, vatRate);
    }

    /**
     * Returns a gross-side figure: the gross unit price rounded to cents when set, else for
     * non-isKAUI types net × (one plus vatRate) via multiplyRounded, else null.
     */
    public BigDecimal getNetUnitPriceFromGross() {
        if (VatRateTypeKt.isKAUI(this.vatRateType)) {
            return grossUnitPrice == null ? null : MoneyUtils.roundToCents(grossUnitPrice);
        }
        BigDecimal roundedGross = grossUnitPrice == null ? null : MoneyUtils.roundToCents(grossUnitPrice);
        return roundedGross == null
                ? netUnitPrice == null
                    ? null
                    : BigDecimalUtils.multiplyRounded(netUnitPrice, BigDecimalUtils.getOne().add(vatRate))
                : roundedGross;
    }

    /**
     * For non-isKAUI types quantity enters only when its absolute value equals getOne() under
     * BigDecimal.equals, which also compares scale: quantity -1 gives net × -1, while quantity 3
     * or a null quantity gives the net unit price rounded to cents.
     */
    public BigDecimal getNetTotalForQuantity() {
        if (VatRateTypeKt.isKAUI(this.vatRateType)) {
            return this.netUnitPrice == null ? null : MoneyUtils.roundToCents(this.netUnitPrice);
        }
        return Intrinsics.areEqual(quantity == null ? null : quantity.abs(), BigDecimalUtils.getOne())
                ? BigDecimalUtils.multiplyRounded(netUnitPrice, quantity)
                : (netUnitPrice == null ? null : MoneyUtils.roundToCents(netUnitPrice));
    }

    public final Prices copy(BigDecimal vatRate,
                             VatRateType vatRateType,
                             BigDecimal netUnitPrice,
                             BigDecimal grossUnitPrice,
                             BigDecimal discountedNetUnitPrice,
                             BigDecimal discountedGrossUnitPrice,
                             DiscountChange discountType,
                             BigDecimal quantity,
                             BigDecimal vatUnitPrice,
                             BigDecimal sumNetPrice,
                             BigDecimal sumGrossPrice,
                             BigDecimal sumVatPrice) {
        return new Prices(vatRate, vatRateType, netUnitPrice, grossUnitPrice, discountedNetUnitPrice,
                discountedGrossUnitPrice, discountType, quantity, vatUnitPrice, sumNetPrice, sumGrossPrice,
                sumVatPrice);
    }

    /** A copy holding the same values (the copy that takes no arguments). */
    public final Prices copy() {
        // Mask 0xFFF sets bits 0x1 to 0x800, one per field, so copy$default takes all twelve
        // values from this and the null arguments are never read.
        return copy$default(this, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFF, null);
    }

    // Each set bit of mask keeps the value of prices instead of the matching argument
    public static Prices copy$default(Prices prices,
                                      BigDecimal vatRate,
                                      VatRateType vatRateType,
                                      BigDecimal netUnitPrice,
                                      BigDecimal grossUnitPrice,
                                      BigDecimal discountedNetUnitPrice,
                                      BigDecimal discountedGrossUnitPrice,
                                      DiscountChange discountType,
                                      BigDecimal quantity,
                                      BigDecimal vatUnitPrice,
                                      BigDecimal sumNetPrice,
                                      BigDecimal sumGrossPrice,
                                      BigDecimal sumVatPrice,
                                      int mask,
                                      Object marker) {
        // marker is ignored. Unlike the masked constructor, bit 0x1 is honoured here; e.g. mask
        // 0x80 keeps only prices' quantity and takes every other field, nulls included, from the
        // arguments.
        return prices.copy(
                (mask & 1) != 0 ? prices.vatRate : vatRate,
                (mask & 2) != 0 ? prices.vatRateType : vatRateType,
                (mask & 4) != 0 ? prices.netUnitPrice : netUnitPrice,
                (mask & 8) != 0 ? prices.grossUnitPrice : grossUnitPrice,
                (mask & 0x10) != 0 ? prices.discountedNetUnitPrice : discountedNetUnitPrice,
                (mask & 0x20) != 0 ? prices.discountedGrossUnitPrice : discountedGrossUnitPrice,
                (mask & 0x40) != 0 ? prices.discountType : discountType,
                (mask & 0x80) != 0 ? prices.quantity : quantity,
                (mask & 0x100) != 0 ? prices.vatUnitPrice : vatUnitPrice,
                (mask & 0x200) != 0 ? prices.sumNetPrice : sumNetPrice,
                (mask & 0x400) != 0 ? prices.sumGrossPrice : sumGrossPrice,
                (mask & 0x800) != 0 ? prices.sumVatPrice : sumVatPrice);
    }

    /**
     * vatRateType is compared by identity, the rest with Intrinsics.areEqual, which accepts two
     * nulls; BigDecimal equality includes scale, so 1.0 against 1.00 makes two objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Prices)) {
            return false;
        }
        Prices other = (Prices) o;
        if (!Intrinsics.areEqual(vatRate, other.vatRate)) {
            return false;
        }
        if (vatRateType != other.vatRateType) {
            return false;
        }
        if (!Intrinsics.areEqual(netUnitPrice, other.netUnitPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(grossUnitPrice, other.grossUnitPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(discountedNetUnitPrice, other.discountedNetUnitPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(discountedGrossUnitPrice, other.discountedGrossUnitPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(discountType, other.discountType)) {
            return false;
        }
        if (!Intrinsics.areEqual(quantity, other.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(vatUnitPrice, other.vatUnitPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(sumNetPrice, other.sumNetPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(sumGrossPrice, other.sumGrossPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(sumVatPrice, other.sumVatPrice)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals, folding the twelve fields with factor 31 and 0 for null ones;
     * vatRate is dereferenced directly, so a null rate throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        int result = vatRate.hashCode() * 31;
        result = (result + (vatRateType == null ? 0 : vatRateType.hashCode())) * 31;
        result = (result + (netUnitPrice == null ? 0 : netUnitPrice.hashCode())) * 31;
        result = (result + (grossUnitPrice == null ? 0 : grossUnitPrice.hashCode())) * 31;
        result = (result + (discountedNetUnitPrice == null ? 0 : discountedNetUnitPrice.hashCode())) * 31;
        result = (result + (discountedGrossUnitPrice == null ? 0 : discountedGrossUnitPrice.hashCode())) * 31;
        result = (result + (discountType == null ? 0 : discountType.hashCode())) * 31;
        result = (result + (quantity == null ? 0 : quantity.hashCode())) * 31;
        result = (result + (vatUnitPrice == null ? 0 : vatUnitPrice.hashCode())) * 31;
        result = (result + (sumNetPrice == null ? 0 : sumNetPrice.hashCode())) * 31;
        result = (result + (sumGrossPrice == null ? 0 : sumGrossPrice.hashCode())) * 31;
        return result + (sumVatPrice == null ? 0 : sumVatPrice.hashCode());
    }
}
