/*
 * Fills the invoice summary adapter and the fragment's totals from the product list. A null or
 * empty list hides the summary and posts a zero due amount. Otherwise
 * DiscountCalculator.summarizeVat produces a summary state that supplies the net, VAT and gross
 * figures. The code then adds per-rate net rows, the VAT rows, the VAT-amount row and an optional
 * final-total row, each with a HUF conversion at the details exchange rate. Finally it posts the
 * due amount chosen from the cached total due and returns the summary, which is also stored as the
 * discount state.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import common.ItemAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;

public final class InvoiceSummaryUtils {

    public static final InvoiceTemplateState buildSummary(CreateInvoiceSummaryFragment fragment, ItemAdapter<VatSummaryLine> adapter, List<ProductUiModel> products) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // The adapter and the totals are reset before either branch, so earlier rows or sums never
        // survive a rebuild.
        adapter.clearItems();
        fragment.setInvoiceTotals(new InvoiceTotals());
        if (products == null || products.isEmpty()) {
            View view = fragment.getView();
            View totalLayout = view == null ? null : view.findViewById(ViewIds.layoutInvoiceSummaryModified);
            Intrinsics.checkNotNullExpressionValue(totalLayout, "layoutInvoiceSummaryModified");
            ViewExtensionsKt.hide(totalLayout);
            MutableLiveData<DueAmount> dueData = fragment.getDueAmountLiveData();
            BigDecimal zero = BigDecimalUtils.getZero();
            DueAmount currentDue = (DueAmount) fragment.getDueAmountLiveData().getValue();
            // The due amount becomes zero while any modified amount already posted is kept.
            dueData.postValue(new DueAmount(zero, currentDue == null ? null : currentDue.getModified()));
            return null;
        } else {
            DiscountCalculator discountCalculator = DiscountCalculator.INSTANCE;

            // The list is presized to the product count, and the products' prices are copied in
            // order for the VAT summary.
            ArrayList<Prices> productPrices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            Iterator<ProductUiModel> productIterator = products.iterator();

            while(productIterator.hasNext()) {
                productPrices.add(productIterator.next().getProductPrices());
            }

            InvoiceTemplateState buildSummary = discountCalculator.summarizeVat(productPrices);
            InvoiceCurrency currency = fragment.getInvoiceCurrency();
            String invoiceCurrency = currency == null ? null : currency.name();
            DetailsUIModel details = fragment.getViewModel().getDetailsModel();
            BigDecimal exchangeRate = details == null ? null : details.getInvoiceCurrencyExchangeRate();
            VatRateCalculator vatRateCalculator = VatRateCalculator.INSTANCE;
            // The combined net row appears only when at least one product lacks a VAT rate. Its
            // value is the summary net total minus the sum of all product gross prices.
            if (!vatRateCalculator.allProductsHaveVatRate(products)) {
                BigDecimal netFromGross = buildSummary.getNetTotal().subtract(vatRateCalculator.sumGrossPrices(products));
                Intrinsics.checkNotNullExpressionValue(netFromGross, "this.subtract(other)");
                fragment.getInvoiceTotals().setNetTotal(netFromGross);
                fragment.getInvoiceTotals().setNetTotalHuf(CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, netFromGross, exchangeRate));

                String netTotal = fragment.getString(R.string.lbl_summary_final_net_sum);
                Intrinsics.checkNotNullExpressionValue(netTotal, "getString(R.string.lbl_summary_final_net_sum)");
                String formatAmount = NumberFormatUtils.formatAmount(netFromGross, invoiceCurrency, null, 2, null);
                String formattedHufAmount = CreateInvoiceSummaryFragmentKt.formatHufValue(fragment, netFromGross, exchangeRate);
                BigDecimal hufAmount = CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, netFromGross, exchangeRate);
                adapter.addItem(new VatSummaryLine(netTotal, formatAmount, formattedHufAmount, netFromGross, hufAmount, null));
            }

            // Group the products by VAT rate; products without a rate count as 27%.
            Iterable filteredProducts = vatRateCalculator.filterByVatRate(products);
            // A LinkedHashMap keeps the groups in first-seen order until they are sorted below.
            Map groupedProducts = new LinkedHashMap<>();

            for (Object element : filteredProducts) {
                VatRateType vatRate = ((ProductUiModel) element).getVatRate();
                if (vatRate == null) {
                    vatRate = VatRateType.VAT_27;
                }

                Object group = groupedProducts.get(vatRate);
                if (group == null) {
                    group = new ArrayList<>();
                    groupedProducts.put(vatRate, group);
                }

                ((List) group).add(element);
            }

            // The groups are re-sorted by the VatRateType enum ordinal, so the rate rows follow
            // the enum's declaration order rather than product order.
            for (Iterator entryIterator = MapsKt.toSortedMap(groupedProducts, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonUtils.compareNullable(((VatRateType) first).ordinal(), ((VatRateType) second).ordinal());
                }
            }).entrySet().iterator(); entryIterator.hasNext();) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                VatRateType vatRateType = (VatRateType) entry.getKey();
                List entryList = (List) entry.getValue();
                VatRateCalculator calculator = VatRateCalculator.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(entryList, "entryList");
                BigDecimal netSum = calculator.sumNetPrices(entryList);

                Map<VatRateType, VatAmounts> vatAmounts = fragment.getInvoiceTotals().getVatAmounts();
                Intrinsics.checkNotNullExpressionValue(vatRateType, "vatRateKey");
                BigDecimal netSumHuf = CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, netSum, exchangeRate);
                // The per-rate net amount and its HUF value are recorded in the totals before the
                // label check, so a rate with no label is still counted.
                vatAmounts.put(vatRateType, new VatAmounts(netSum, netSumHuf));
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
                String vatTotalLabel = calculator.getTotalLabel(context, vatRateType);
                // A rate with no total label gets no adapter row.
                if (vatTotalLabel == null) {
                    continue;
                }
                String formattedAmount = NumberFormatUtils.formatAmount(netSum, invoiceCurrency, null, 2, null);
                String formattedHufAmount = CreateInvoiceSummaryFragmentKt.formatHufValue(fragment, netSum, exchangeRate);
                BigDecimal hufAmount = CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, netSum, exchangeRate);
                adapter.addItem(new VatSummaryLine(vatTotalLabel, formattedAmount, formattedHufAmount, netSum, hufAmount, null));
            }

            // The VAT-by-rate rows are built in their full form unless the view model asks for a
            // compact summary.
            adapter.addItems(CreateInvoiceSummaryFragmentKt.buildVatSummaryItems(fragment, buildSummary.getVatByRate(), !fragment.getViewModel().isCompactSummary()));
            // The value from getGrossTotal drives the gross total, the final-total row, the
            // payment total and the due amount.
            BigDecimal grossTotal = buildSummary.getGrossTotal();
            BigDecimal vatTotal = buildSummary.getVatSum();
            String formattedGross = NumberFormatUtils.formatAmount(grossTotal, invoiceCurrency, null, 2, null);
            fragment.getInvoiceTotals().setGrossTotal(grossTotal);
            fragment.getInvoiceTotals().setGrossTotalHuf(CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, grossTotal, exchangeRate));
            String formattedVat = NumberFormatUtils.formatAmount(vatTotal, invoiceCurrency, null, 2, null);
            String vatAmountLabel = fragment.getString(R.string.lbl_summary_final_vat_amount);
            Intrinsics.checkNotNullExpressionValue(vatAmountLabel, "getString(R.string.lbl_summary_final_vat_amount)");
            String formattedHufVat = CreateInvoiceSummaryFragmentKt.formatHufValue(fragment, vatTotal, exchangeRate);
            BigDecimal hufVat = CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, vatTotal, exchangeRate);
            adapter.addItem(new VatSummaryLine(vatAmountLabel, formattedVat, formattedHufVat, hufVat, null, null));
            // The final-total row appears under the same condition as the combined net row. Its
            // label depends on whether any product has a VAT rate.
            if (!VatRateCalculator.INSTANCE.allProductsHaveVatRate(products)) {
                String finalTotalLabel = getFinalTotalLabel(fragment, VatRateCalculator.INSTANCE.hasAnyProductVatRate(products));
                String formattedHufGross = CreateInvoiceSummaryFragmentKt.formatHufValue(fragment, grossTotal, exchangeRate);
                BigDecimal hufGross = CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(fragment, grossTotal, exchangeRate);
                adapter.addItem(new VatSummaryLine(finalTotalLabel, formattedGross, formattedHufGross, hufGross, null, null));
            }

            // The total-due holder receives the currency, the exchange rate and the gross total.
            fragment.getTotalDueHolder().setCurrency(currency);
            fragment.getTotalDueHolder().setScale(exchangeRate);
            fragment.getTotalDueHolder().setAmount(grossTotal);

            DueAmount it = fragment.getViewModel().getCachedNormalTotalDue();
            // Stays true only when a cached total due exists. In that case one of the branches
            // below posts the due amount, and the fallback after this block is skipped.
            boolean accumulate = true;
            if (it == null) {
                accumulate = false;
            } else {
                if (fragment.getViewModel().isEditableState()) {
                    if (it.getModified() != null) {
                        BigDecimal currentCompanyAccumulatedTax = BigDecimalUtils.subtractOrZero(it.getModified(), it.getOriginal());
                        // If the difference is null or matches getZero(), the due amount follows
                        // grossTotal.
                        if(null!=currentCompanyAccumulatedTax && !Intrinsics.areEqual(currentCompanyAccumulatedTax, BigDecimalUtils.getZero())) {
                            // For example, with a gross total of 1000, an original of 800 and a
                            // modified value of 850, the difference is 50 and the posted due
                            // amount is 1050.
                            BigDecimal finalTotalDue = grossTotal.add(currentCompanyAccumulatedTax);
                            MutableLiveData<DueAmount> dueData = fragment.getDueAmountLiveData();
                            Intrinsics.checkNotNullExpressionValue(finalTotalDue, "finalTotalDue");
                            dueData.postValue(new DueAmount(finalTotalDue, null));
                        } else {
                            fragment.getDueAmountLiveData().postValue(new DueAmount(grossTotal, null));
                        }
                    } else {
                        // An editable summary (a correction) without a modified value: the due
                        // amount follows grossTotal.
                        fragment.getDueAmountLiveData().postValue(new DueAmount(grossTotal, null));
                    }
                } else {
                    // Not editable: the original due amount is posted as is, whatever grossTotal
                    // is.
                    MutableLiveData<DueAmount> dueData = fragment.getDueAmountLiveData();
                    BigDecimal original = it.getOriginal();
                    dueData.postValue(new DueAmount(original, null));
                }
            }

            if (!accumulate) {
                // Without a cached total due, the gross total is posted and any modified amount
                // already in the LiveData is kept.
                MutableLiveData<DueAmount> dueData = fragment.getDueAmountLiveData();
                DueAmount currentDue = (DueAmount) fragment.getDueAmountLiveData().getValue();
                BigDecimal modified = currentDue != null ? currentDue.getModified() : null;
                dueData.postValue(new DueAmount(grossTotal, modified));
            }
            fragment.setDiscountState(buildSummary);
            return buildSummary;
        }
    }

    public static final String getFinalTotalLabel(CreateInvoiceSummaryFragment fragment, boolean isMultiVatRate) {
        String finalTotalLabel;
        // The caller passes whether any product has a VAT rate. True selects the invoice-total
        // label and false selects the final-gross-sum label.
        if (isMultiVatRate) {
            finalTotalLabel = fragment.getString(R.string.lbl_summary_invoice_total);
            Intrinsics.checkNotNullExpressionValue(finalTotalLabel, "{\n        getString(R.string.lbl_summary_invoice_total)\n    }");
        } else {
            finalTotalLabel = fragment.getString(R.string.lbl_summary_final_gross_sum);
            Intrinsics.checkNotNullExpressionValue(finalTotalLabel, "{\n        getString(R.string.lbl_summary_final_gross_sum)\n    }");
        }
        return finalTotalLabel;
    }
}
