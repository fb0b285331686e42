/*
 * Turns an invoice-level discount into recalculated per-product prices and totals such price lists
 * into an InvoiceTemplateState. applyDiscount, or applyDiscountOf with its inputs read from
 * TemplateSettings, picks the percent, net-sum or gross-sum path. Each path copies every product's
 * Prices with a new DiscountChange, recalculates the copy and returns the copies in product order.
 * summarizeVat sorts a price list by VAT rate type and folds it into rounded totals and per-rate
 * VAT. No state is kept between calls.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.discount;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;

import app.core.BigDecimalUtils;
import app.core.DiscountChange;
import app.core.MoneyUtils;
import app.core.InvoiceTemplateState;
import app.core.ItemKind;
import app.core.Prices;
import app.core.ProductUiModel;
import app.core.TemplateSettings;

public final class DiscountCalculator {

    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final DiscountCalculator INSTANCE = new DiscountCalculator();

    /** Applies the discount to every product and returns the recalculated prices in order.
     *  A missing value counts as zero, a missing sum basis as NET. */
    public List<Prices> applyDiscount(List<ProductUiModel> products, DiscountType discountType,
                                      SumBasis sumBasis, BigDecimal inputValue) {
        // A null discount type throws NullPointerException here. A DiscountType constant without a
        // case here ends in NoWhenBranchMatchedException.
        switch (discountType) {
            case PERCENT:   return applyPercentDiscount(products, inputValue != null ? inputValue : BigDecimalUtils.getZero());
            case SUM:
                // sumBasis is read only on the SUM path; PERCENT ignores it.
                SumBasis basis = sumBasis != null ? sumBasis : SumBasis.NET;
                switch (basis) {
                    case NET:   return applyNetDiscount(products, inputValue != null ? inputValue : BigDecimalUtils.getZero());
                    case GROSS: return applyGrossDiscount(products, inputValue != null ? inputValue : BigDecimalUtils.getZero());
                    default: throw new NoWhenBranchMatchedException();
                }
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A null discount throws NullPointerException at the first getter; null values inside it get
     * applyDiscount's defaults.
     */
    public List<Prices> applyDiscountOf(List<ProductUiModel> products, TemplateSettings discount) {
        return applyDiscount(products, discount.getDiscountType(), discount.getSumBasis(), discount.getDiscountValue());
    }

    /** Totals the given prices in VAT rate type order and sums the VAT per VAT rate type. */
    public InvoiceTemplateState summarizeVat(List<Prices> productPrices) {
        // The four totals accumulate unrounded and are rounded to cents once, at the return.
        BigDecimal bdGross = BigDecimalUtils.getZero();
        BigDecimal bdNet = BigDecimalUtils.getZero();
        Map<VatRateType, BigDecimal> bdVatByRate = new LinkedHashMap<>();
        BigDecimal bdVatSum = BigDecimalUtils.getZero();

        // Sorting first makes the LinkedHashMap's keys follow VAT rate type order; sortedWith
        // returns a new list, so the caller's list keeps its order.
        for (Prices p : CollectionsKt.sortedWith(productPrices, new VatRateComparator<>())) {
            BigDecimal bdLineNet;
            BigDecimal bdLineGross;
            BigDecimal bdLineVat;
            VatRateType rateType = p.getVatRateType();

            // KAUI lines read the line totals (netTotal, grossTotal, vatTotal), while other lines
            // read the sum fields; nulls count as zero throughout.
            if (VatRateTypeKt.isKAUI(rateType)) {
                bdLineGross = p.getNetTotal() != null ? p.getNetTotal() : BigDecimalUtils.getZero();
            } else {
                bdLineGross = p.getSumNetPrice() != null ? p.getSumNetPrice() : BigDecimalUtils.getZero();
            }
            bdGross = bdGross.add(bdLineGross);

            // The first matching check wins: non-refundable adds zero, refundable-or-unknown adds
            // sumVatPrice, KAUI adds grossTotal and anything else adds sumGrossPrice.
            if (VatRateTypeKt.isNonRefundable(rateType)) {
                bdLineNet = BigDecimalUtils.getZero();
            } else if (VatRateTypeKt.isRefundableOrUnknown(rateType)) {
                bdLineNet = p.getSumVatPrice() != null ? p.getSumVatPrice() : BigDecimalUtils.getZero();
            } else if (VatRateTypeKt.isKAUI(rateType)) {
                bdLineNet = p.getGrossTotal() != null ? p.getGrossTotal() : BigDecimalUtils.getZero();
            } else {
                bdLineNet = p.getSumGrossPrice() != null ? p.getSumGrossPrice() : BigDecimalUtils.getZero();
            }
            bdNet = bdNet.add(bdLineNet);

            if (VatRateTypeKt.isKAUI(rateType)) {
                bdLineVat = p.getVatTotal() != null ? p.getVatTotal() : BigDecimalUtils.getZero();
            } else {
                bdLineVat = p.getSumVatPrice() != null ? p.getSumVatPrice() : BigDecimalUtils.getZero();
            }
            // Non-refundable VAT stays out of bdVatSum but still gets its bdVatByRate entry.
            // Example: lines with VAT 27 at a refundable rate and 5 at a non-refundable rate give
            // bdVatSum 27 and map entries of 27 and 5.
            if (!VatRateTypeKt.isNonRefundable(rateType)) {
                bdVatSum = bdVatSum.add(bdLineVat);
            }
            VatRateType rt = p.getVatRateType();
            // A line without a rate type counts in the totals above but gets no per-rate entry.
            if (rt != null) {
                BigDecimal existing = bdVatByRate.get(rt);
                if (existing == null) {
                    bdVatByRate.put(rt, MoneyUtils.roundToCents(bdLineVat));
                } else {
                    // Each entry is rounded after every line, so the next line's VAT is added to
                    // an already rounded value rather than to the exact sum.
                    existing = existing.add(bdLineVat);
                    bdVatByRate.put(rt, MoneyUtils.roundToCents(existing));
                }
            }
        }
        return new InvoiceTemplateState(MoneyUtils.roundToCents(bdGross),
                bdVatByRate,
                MoneyUtils.roundToCents(bdNet),
                MoneyUtils.roundToCents(bdVatSum));
    }

    /**
     * Adds each product's sumNetPrice, with null as zero; an empty list gives zero. Example: 100,
     * null and 50 give 150.
     */
    public BigDecimal totalAmount(List<ProductUiModel> products) {
        BigDecimal bd = BigDecimalUtils.getZero();
        for (ProductUiModel p : products) {
            BigDecimal sumNet = p.getProductPrices().getSumNetPrice();
            bd = bd.add(sumNet == null ? BigDecimalUtils.getZero() : sumNet);
        }
        return bd;
    }

    public List<Prices> applyGrossDiscount(List<ProductUiModel> products, BigDecimal R) {
        // Computed once, so every line's GrossSumDiscount carries the same R and net-price total;
        // the gross path also uses the net total.
        BigDecimal sum = totalAmount(products);
        // One result per product in input order, and an empty list yields an empty list; the size
        // only presizes the list.
        List<Prices> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (ProductUiModel p : products) {
            // The mask 4031 keeps every field of the source prices except the discount change.
            Prices copy = Prices.copy$default(p.getProductPrices(), null, null, null, null, null, null,
                    new DiscountChange.GrossSumDiscount(R, sum), null, null, null, null, null, 4031, null);
            copy.recalculate();
            out.add(copy);
        }
        return out;
    }

    public List<Prices> applyNetDiscount(List<ProductUiModel> products, BigDecimal R) {
        // Same total as the gross path; only the DiscountChange type differs.
        BigDecimal sum = totalAmount(products);
        List<Prices> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (ProductUiModel p : products) {
            Prices copy = Prices.copy$default(p.getProductPrices(), null, null, null, null, null, null,
                    new DiscountChange.NetSumDiscount(R, sum), null, null, null, null, null, 4031, null);
            copy.recalculate();
            out.add(copy);
        }
        return out;
    }

    public List<Prices> applyPercentDiscount(List<ProductUiModel> products, BigDecimal pct) {
        // Needs no total: every line gets an identical PercentDiscount built from pct alone.
        List<Prices> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (ProductUiModel p : products) {
            Prices copy = Prices.copy$default(p.getProductPrices(), null, null, null, null, null, null,
                    new DiscountChange.PercentDiscount(pct), null, null, null, null, null, 4031, null);
            copy.recalculate();
            out.add(copy);
        }
        return out;
    }

    /**
     * Any new constant needs a case in applyDiscount, or applyDiscount throws
     * NoWhenBranchMatchedException.
     */
    public enum DiscountType implements ItemKind {
        PERCENT { @Override public int getStringRes() { return R.string.lbl_discount_type_percent; } },
        SUM     { @Override public int getStringRes() { return R.string.lbl_discount_type_amount; } }
    }

    /**
     * Any new constant needs a case in applyDiscount, or applyDiscount throws
     * NoWhenBranchMatchedException.
     */
    public enum SumBasis implements ItemKind {
        NET   { @Override public int getStringRes() { return R.string.lbl_discount_sum_type_net; } },
        GROSS { @Override public int getStringRes() { return R.string.lbl_discount_sum_type_gross; } }
    }
}
