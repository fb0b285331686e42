/*
 * Computes totals, labels and checks for products whose VAT rate is one of five listed types (KAM,
 * KAH, KAR, KAUI_VAT, KAUI_NO_VAT). filterByVatRate keeps only those products. The two sum methods
 * add each kept product's net or gross amount and pass the total through MoneyUtils.roundToCents.
 * The predicates test the same membership in product lists or map keys. All membership tests
 * compare with == against the list obtained through INSTANCE, so a null rate never matches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;

public final class VatRateCalculator {

    /**
     * Methods here only test membership in this list, so its order changes no result.
     */
    public static final List<VatRateType> vatRateTypes = kotlin.collections.CollectionsKt.listOf(new VatRateType[]{VatRateType.KAM, VatRateType.KAH, VatRateType.KAR, VatRateType.KAUI_VAT, VatRateType.KAUI_NO_VAT});

    public static final VatRateCalculator INSTANCE = new VatRateCalculator();

    public final List<VatRateType> getVatRateTypes() {
        return vatRateTypes;
    }

    /**
     * For products where VatRateTypeKt.isKAUI holds, the net amount is the netTotal field; other
     * products use sumNetPrice. A missing value counts as BigDecimalUtils.getZero() rather than
     * failing the sum.
     */
    public final BigDecimal getNetPrice(ProductUiModel product) {
        Prices prices = product.getProductPrices();
        BigDecimal result;
        if (VatRateTypeKt.isKAUI(product.getVatRate())) {
            BigDecimal netTotal = prices.getNetTotal();
            result = netTotal != null ? netTotal : BigDecimalUtils.getZero();
        } else {
            BigDecimal sumNetPrice = prices.getSumNetPrice();
            result = sumNetPrice != null ? sumNetPrice : BigDecimalUtils.getZero();
        }

        return result;
    }

    /**
     * KAUI products use grossTotal. Other products use sumNetPrice, the same field getNetPrice
     * reads for them, so their gross and net contributions are equal. Null amounts count as zero.
     */
    public final BigDecimal getGrossPrice(ProductUiModel product) {
        Prices prices = product.getProductPrices();
        BigDecimal result;
        if (VatRateTypeKt.isKAUI(product.getVatRate())) {
            BigDecimal grossTotal = prices.getGrossTotal();
            result = grossTotal != null ? grossTotal : BigDecimalUtils.getZero();
        } else {
            BigDecimal sumNetPrice = prices.getSumNetPrice();
            result = sumNetPrice != null ? sumNetPrice : BigDecimalUtils.getZero();
        }

        return result;
    }

    /**
     * Only products kept by filterByVatRate are summed. For example, KAM at 10.00, KAR at 5.50 and
     * a product of an unlisted rate at 3.00 give 15.50 before rounding. An empty or fully filtered
     * list sums to ZERO before rounding.
     */
    public final BigDecimal sumNetPrices(List<ProductUiModel> products) {
        Intrinsics.checkNotNullParameter(products, "products");
        Iterable filtered = filterByVatRate(products);
        BigDecimal accumulator = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(accumulator, "ZERO");
        Iterator iterator = filtered.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ProductUiModel product = (ProductUiModel)element;
            BigDecimal sum = accumulator;
            sum = sum.add(INSTANCE.getNetPrice(product));
            Intrinsics.checkNotNullExpressionValue(sum, "this.add(other)");
            accumulator = sum;
        }

        return MoneyUtils.roundToCents(accumulator);
    }

    /**
     * Same filtering and rounding as sumNetPrices, but each product contributes getGrossPrice.
     */
    public final BigDecimal sumGrossPrices(List<ProductUiModel> products) {
        Intrinsics.checkNotNullParameter(products, "products");
        Iterable filtered = filterByVatRate(products);
        BigDecimal accumulator = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(accumulator, "ZERO");
        Iterator iterator = filtered.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ProductUiModel product = (ProductUiModel)element;
            BigDecimal sum = accumulator;
            sum = sum.add(INSTANCE.getGrossPrice(product));
            Intrinsics.checkNotNullExpressionValue(sum, "this.add(other)");
            accumulator = sum;
        }

        return MoneyUtils.roundToCents(accumulator);
    }

    /**
     * Returns a new list in input order, and the input list is left untouched. Products whose rate
     * is null or outside vatRateTypes are dropped.
     */
    public final List<ProductUiModel> filterByVatRate(List<ProductUiModel> productList) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        Collection filtered = (new ArrayList());
        Iterator iterator = productList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ProductUiModel product = (ProductUiModel)element;
            boolean matches = false;
            for (VatRateType vatRateType : INSTANCE.getVatRateTypes()) {
                if (vatRateType == product.getVatRate()) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                filtered.add(element);
            }
        }

        return (List)filtered;
    }

    /**
     * A null rate gives null. Each listed type maps to its own total-label string resource, and
     * any other type also gives null, so callers must handle a null label.
     */
    public final String getTotalLabel(Context context, VatRateType vatRate) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (vatRate == null) {
            return null;
        } else {
            String label;
            switch (vatRate) {
                case KAH:
                    label = context.getString(R.string.lbl_KAH_total);
                    break;
                case KAM:
                    label = context.getString(R.string.lbl_KAM_total);
                    break;
                case KAR:
                    label = context.getString(R.string.lbl_KAR_total);
                    break;
                case KAUI_VAT:
                    label = context.getString(R.string.lbl_KAUI_VAT_total);
                    break;
                case KAUI_NO_VAT:
                    label = context.getString(R.string.lbl_KAUI_NO_VAT_total);
                    break;
                default:
                    label = null;
            }

            return label;
        }
    }

    /**
     * Only keys are inspected; values are ignored. Returns true at the first key found in
     * vatRateTypes. An empty map, or one with no listed key, returns false.
     */
    public final boolean hasAnyVatRate(Map<VatRateType, ?> vatRates) {
        Intrinsics.checkNotNullParameter(vatRates, "vatRates");
        if (vatRates.isEmpty()) {
            return false;
        } else {
            Iterator<? extends Map.Entry<VatRateType, ?>> iterator = vatRates.entrySet().iterator();

            Map.Entry<VatRateType, ?> entry;
            boolean matches;
            // The do-while advances one entry per pass and exits only when that entry's key
            // matched.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                entry = iterator.next();
                matches = false;
                for (VatRateType vatRateType : INSTANCE.getVatRateTypes()) {
                    if (vatRateType == entry.getKey()) {
                        matches = true;
                        break;
                    }
                }
            } while(!matches);

            return true;
        }
    }

    /**
     * True as soon as one product's rate is listed; an empty list returns false.
     */
    public final boolean hasAnyProductVatRate(List<ProductUiModel> productList) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        if (!productList.isEmpty()) {
            Iterator iterator = productList.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                ProductUiModel product = (ProductUiModel)element;
                for (VatRateType vatRateType : INSTANCE.getVatRateTypes()) {
                    if (vatRateType == product.getVatRate()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds the same filtered list as filterByVatRate and compares sizes. An empty list therefore
     * returns true, unlike hasAnyProductVatRate, which returns false for it.
     */
    public final boolean allProductsHaveVatRate(List<ProductUiModel> productList) {
        Intrinsics.checkNotNullParameter(productList, "productList");
        Collection filtered = (new ArrayList());
        Iterator iterator = productList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            ProductUiModel product = (ProductUiModel)element;
            boolean matches = false;
            for (VatRateType vatRateType : INSTANCE.getVatRateTypes()) {
                if (vatRateType == product.getVatRate()) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                filtered.add(element);
            }
        }

        // Size equality works because filtering never adds elements: equal counts mean no product
        // was dropped.
        return ((List)filtered).size() == productList.size();
    }
}
