/*
 * Rebuilds the VAT summary shown by CreateInvoiceSummaryFragment. updateSummary clears the
 * fragment's summary adapter and takes product lines from an online invoice item, or else from an
 * offline invoice. It applies the invoice's stored discount to copies of those lines and totals
 * them with DiscountCalculator.summarizeVat. Each amount shown is the template state's total minus
 * that summarized total, and rows are appended in a fixed order: optional net sum, per-rate net
 * sums, per-rate VAT differences, VAT sum, then an optional gross total. The gross difference goes
 * to the view model and the correction-due live data.
 */
package app.core;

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
import java.util.Set;
import java.util.SortedMap;

import androidx.lifecycle.MutableLiveData;
import common.ItemAdapter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import nav.gov.hu.icon.network.model.osz.create.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;

public final class InvoiceSummaryUpdater {
    /**
     * Default-argument entry point: bit 2 of the mask replaces invoicesItem with null and bit 4
     * replaces invoice with null before delegating; the trailing Object is ignored.
     */
    public static void updateSummary$default(CreateInvoiceSummaryFragment createInvoiceSummaryFragment, InvoiceTemplateState invoiceTemplateState, InvoicesItem invoicesItem, Invoice invoice, int i, Object obj) {
        if ((i & 2) != 0) {
            invoicesItem = null;
        }
        if ((i & 4) != 0) {
            invoice = null;
        }
        updateSummary(createInvoiceSummaryFragment, invoiceTemplateState, invoicesItem, invoice);
    }

    /**
     * Both sources may be null, and then no lines are mapped, no discount is read and the
     * summarized totals come from an empty list; invoicesItem wins over invoice when both are
     * given.
     */
    public static final void updateSummary(CreateInvoiceSummaryFragment createInvoiceSummaryFragment, InvoiceTemplateState invoiceTemplateState, InvoicesItem invoicesItem, Invoice invoice) {
        try {
            DiscountChange discountChange;
            Intrinsics.checkNotNullParameter(createInvoiceSummaryFragment, "<this>");
            // Clearing first means each call rebuilds the rows from scratch instead of appending
            // to the previous ones.
            ItemAdapter<VatSummaryLine> summaryAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
            if (summaryAdapter != null) {
                summaryAdapter.clearItems();
            }
            InvoiceCurrency invoiceCurrency = createInvoiceSummaryFragment.getInvoiceCurrency();
            // The currency name and exchange rate may both be null; they are only passed on to the
            // amount formatters below.
            String name = invoiceCurrency == null ? null : invoiceCurrency.name();
            DetailsUIModel details = createInvoiceSummaryFragment.getViewModel().getDetailsModel();
            BigDecimal exchangeRate = details == null ? null : details.getInvoiceCurrencyExchangeRate();
            // Stays empty when neither an invoice item nor an offline invoice is given.
            List<ProductUiModel> invoicesItemLines = new ArrayList<>();
            UnitObject unitObject = null;
            if (invoicesItem == null) {
                unitObject = null;
            } else {
                if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ProductUiModel.class), Reflection.getOrCreateKotlinClass(ProductUiModel.class))) {
                    invoicesItemLines = InvoiceLineMapper.INSTANCE.invoicesItemLines(invoicesItem);
                    // A non-null unitObject records that the online item was used, which keeps the
                    // offline invoice below from replacing its lines.
                    unitObject = UnitObject.instance;
                } else {
                    throw new Exception("Invalid UI Model");
                }
            }
            if (unitObject == null && invoice != null) {
                if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ProductUiModel.class), Reflection.getOrCreateKotlinClass(ProductUiModel.class))) {
                    invoicesItemLines = InvoiceLineMapper.INSTANCE.offlineInvoiceLines(invoice);
                    UnitObject unitObject2 = UnitObject.instance;
                } else {
                    throw new Exception("Invalid UI Model");
                }
            }
            // The view model's filtered lines are a separate list from the mapped lines above;
            // they alone decide the early exit, the remaining-net row and the per-rate net rows.
            List<ProductUiModel> products = createInvoiceSummaryFragment.getViewModel().getFilteredLines();
            // With no filtered lines the adapter stays empty, the modified-summary layout is
            // hidden and the correction due is reset to zero, while its previous modified value is
            // kept.
            if (products.isEmpty()) {
                View view = createInvoiceSummaryFragment.getView();
                View summaryModifiedLayout = view == null ? null : view.findViewById(R.id.layoutInvoiceSummaryModified);
                // Throws if the fragment has no view yet or the layout lacks that id, since the
                // lookup then yields null.
                Intrinsics.checkNotNullExpressionValue(summaryModifiedLayout, "layoutInvoiceSummaryModified");
                ViewExtensionsKt.hide(summaryModifiedLayout);
                MutableLiveData<CorrectionDue> correctionDueValue = createInvoiceSummaryFragment.getCorrectionDueLiveData();
                BigDecimal zero = BigDecimalUtils.getZero();
                CorrectionDue correctionDue = createInvoiceSummaryFragment.getCorrectionDueLiveData().getValue();
                BigDecimal modified = correctionDue == null ? null : correctionDue.getModified();
                correctionDueValue.setValue(new CorrectionDue(zero, modified));
                return;
            }
            nav.gov.hu.icon.network.model.osz.invoices.response.Invoice responseInvoice;
            InvoiceDiscount invoiceDiscount;
            if (invoicesItem != null) {
                // For an online item the discount is read from the view model's current invoice
                // item, not from the invoicesItem argument.
                InvoicesItem currentItem = createInvoiceSummaryFragment.getViewModel().getInvoiceItem();
                invoiceDiscount = null;
                if (currentItem != null && (responseInvoice = currentItem.getInvoice()) != null) {
                    invoiceDiscount = responseInvoice.getInvoiceDiscount();
                }
            } else if (invoice != null) {
                invoiceDiscount = invoice.getInvoiceDiscount();
            } else {
                invoiceDiscount = null;
            }
            if (invoiceDiscount == null) {
                discountChange = null;
            } else {
                String discountType = invoiceDiscount.getDiscountType();
                if (discountType == null) {
                    discountChange = null;
                } else {
                    // Enum valueOf throws IllegalArgumentException for an unrecognised type
                    // string; the catch at the end rethrows it unchanged.
                    DiscountCalculator.DiscountType valueOf = DiscountCalculator.DiscountType.valueOf(discountType);
                    BigDecimal discountValue;
                    DiscountCalculator.SumBasis sumBasis;
                    // A SUM discount takes its amount from discountSum and its basis from
                    // discountSumType; any other type takes discountPercent with a GROSS basis. A
                    // missing amount becomes zero, and a missing sum type leaves the basis null.
                    if (valueOf == DiscountCalculator.DiscountType.SUM) {
                        BigDecimal discountSum = invoiceDiscount.getDiscountSum();
                        if (discountSum == null) {
                            discountSum = BigDecimalUtils.getZero();
                        }
                        String discountSumType = invoiceDiscount.getDiscountSumType();
                        sumBasis = discountSumType == null ? null : DiscountCalculator.SumBasis.valueOf(discountSumType);
                        discountValue = discountSum;
                    } else {
                        BigDecimal discountPercent = invoiceDiscount.getDiscountPercent();
                        if (discountPercent == null) {
                            discountPercent = BigDecimalUtils.getZero();
                        }
                        discountValue = discountPercent;
                        sumBasis = DiscountCalculator.SumBasis.GROSS;
                    }
                    switch (valueOf) {
                        case SUM:
                            // Sum discounts carry the total of the mapped lines, computed before
                            // any discount is applied to them.
                            BigDecimal totalAmount = DiscountCalculator.INSTANCE.totalAmount(invoicesItemLines);
                            // A SUM discount with no basis yields no discount change.
                            if (sumBasis == null) {
                                discountChange = null;
                                break;
                            }
                            switch (sumBasis) {
                                case NET:
                                    discountChange = new DiscountChange.NetSumDiscount(discountValue, totalAmount);
                                    break;
                                case GROSS:
                                    discountChange = new DiscountChange.GrossSumDiscount(discountValue, totalAmount);
                                    break;
                                default:
                                    discountChange = null;
                                    break;
                            }
                            break;
                        case PERCENT:
                            discountChange = new DiscountChange.PercentDiscount(discountValue);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Reached only when the invoice has a discount type; without one, the view
                    // model's earlier discount change is left as it was and the lines below get no
                    // discount type set.
                    createInvoiceSummaryFragment.getViewModel().setDiscountChange(discountChange);
                    UnitObject unitObject3 = UnitObject.instance;
                }
            }
            // Mask -1 covers the first 32 parameters and 31 the next five, so each of the 37
            // parameters takes the original line's value; the loops below work on these copies.
            List<ProductUiModel> copiedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invoicesItemLines, 10));
            Iterator it = invoicesItemLines.iterator();
            while (it.hasNext()) {
                copiedLines.add(ProductUiModel.copy$default((ProductUiModel) it.next(), null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, null, false, -1, 31, null));
            }
            List<ProductUiModel> discountedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(copiedLines, 10));
            Iterator it2 = copiedLines.iterator();
            while (it2.hasNext()) {
                ProductUiModel line = (ProductUiModel) it2.next();
                if (discountChange != null) {
                    line.getProductPrices().setDiscountType(discountChange);
                }
                // Recalculation runs for every line, with or without a discount change, so the
                // summarized totals reflect current prices.
                line.getProductPrices().recalculate();
                discountedLines.add(line);
            }
            DiscountCalculator discountCalculator = DiscountCalculator.INSTANCE;
            ArrayList<Prices> productPrices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discountedLines, 10));
            Iterator it3 = discountedLines.iterator();
            while (it3.hasNext()) {
                productPrices.add(((ProductUiModel) it3.next()).getProductPrices());
            }
            // The totals and per-rate VAT returned here for the discounted lines are subtracted
            // from the template state's totals below.
            InvoiceTemplateState summarizeVat = discountCalculator.summarizeVat(productPrices);

            // Each difference is the template total, or zero when the template or its value is
            // null, minus the summarized total; for example, a template net of 1000 against a
            // summarized net of 800 gives 200.
            BigDecimal netSum = invoiceTemplateState == null ? null : invoiceTemplateState.getNetTotal();
            if (netSum == null) {
                netSum = BigDecimalUtils.getZero();
            }
            BigDecimal netDifference = netSum.subtract(summarizeVat.getNetTotal());
            Intrinsics.checkNotNullExpressionValue(netDifference, "this.subtract(other)");
            BigDecimal grossSum = invoiceTemplateState == null ? null : invoiceTemplateState.getGrossTotal();

            if (grossSum == null) {
                grossSum = BigDecimalUtils.getZero();
            }
            BigDecimal grossDifference = grossSum.subtract(summarizeVat.getGrossTotal());
            Intrinsics.checkNotNullExpressionValue(grossDifference, "this.subtract(other)");
            BigDecimal vatSum = invoiceTemplateState == null ? null : invoiceTemplateState.getVatSum();

            if (vatSum == null) {
                vatSum = BigDecimalUtils.getZero();
            }
            BigDecimal vatDifference = vatSum.subtract(summarizeVat.getVatSum());
            Intrinsics.checkNotNullExpressionValue(vatDifference, "this.subtract(other)");
            // Checked on the mapped lines; when any line lacks a rate, a final net row shows
            // netDifference less the gross prices of the filtered lines, so 200 minus 50 gives
            // 150.
            if (!VatRateCalculator.INSTANCE.allProductsHaveVatRate(invoicesItemLines)) {
                BigDecimal remainingNet = netDifference.subtract(VatRateCalculator.INSTANCE.sumGrossPrices(products));
                Intrinsics.checkNotNullExpressionValue(remainingNet, "this.subtract(other)");
                ItemAdapter<VatSummaryLine> netAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
                if (netAdapter != null) {
                    String netLabel = createInvoiceSummaryFragment.getString(R.string.lbl_summary_final_net_sum);
                    Intrinsics.checkNotNullExpressionValue(netLabel, "getString(R.string.lbl_summary_final_net_sum)");
                    // Row fields are the label, the amount formatted in the invoice currency, its
                    // HUF-formatted text, the raw amount and the amount converted with the
                    // exchange rate.
                    netAdapter.addItem(new VatSummaryLine(netLabel, NumberFormatUtils.formatAmount(remainingNet, name, null, 2, null), CreateInvoiceSummaryFragmentKt.formatHufValue(createInvoiceSummaryFragment, remainingNet, exchangeRate), remainingNet, CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(createInvoiceSummaryFragment, remainingNet, exchangeRate), null));
                }
            }

            // Lines are grouped by VAT rate, with a missing rate counted as VAT_27, and the groups
            // are then ordered by comparing the rate enum's ordinals.
            Iterable filterByVatRate = VatRateCalculator.INSTANCE.filterByVatRate(products);
            Map groupedByVatRate = new LinkedHashMap();
            for (Object obj : filterByVatRate) {
                VatRateType vatRate = ((ProductUiModel) obj).getVatRate();
                if (vatRate == null) {
                    vatRate = VatRateType.VAT_27;
                }
                Object obj2 = groupedByVatRate.get(vatRate);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    groupedByVatRate.put(vatRate, obj2);
                }
                ((List) obj2).add(obj);
            }
            Iterator entryIterator = MapsKt.toSortedMap(groupedByVatRate, new Comparator() {
                public final int compare(Object obj, Object obj2) {
                    return ComparisonUtils.compareNullable(((VatRateType) obj).ordinal(), ((VatRateType) obj2).ordinal());
                }
            }).entrySet().iterator();
            while (true) {
                if (!entryIterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) entryIterator.next();
                VatRateType vatRateType = (VatRateType) entry.getKey();
                List entryList = (List) entry.getValue();
                VatRateCalculator vatRateCalculator = VatRateCalculator.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(entryList, "entryList");
                BigDecimal sumNetPrices = vatRateCalculator.sumNetPrices(entryList);
                Context context = createInvoiceSummaryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // A rate with no total label gets no row, though its net sum was still computed.
                String totalLabel = vatRateCalculator.getTotalLabel(context, vatRateType);
                if (totalLabel != null) {
                    ItemAdapter<VatSummaryLine> rateAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
                    if (rateAdapter != null) {
                        rateAdapter.addItem(new VatSummaryLine(totalLabel, NumberFormatUtils.formatAmount(sumNetPrices, name, null, 2, null), CreateInvoiceSummaryFragmentKt.formatHufValue(createInvoiceSummaryFragment, sumNetPrices, exchangeRate), sumNetPrices, CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(createInvoiceSummaryFragment, sumNetPrices, exchangeRate), null));
                    }
                    UnitObject unitObject4 = UnitObject.instance;
                }
            }
            // Formatted here but only used by the total rows at the end.
            String grossSumText = NumberFormatUtils.formatAmount(grossDifference, name, null, 2, null);
            Map summaryDifference = new LinkedHashMap();
            // A rate's VAT difference is kept only when the template has the same rate, compared
            // by identity, as template minus summarized; rates found only in the summary are
            // dropped. For example, template {VAT_27: 270} and summary {VAT_27: 200, VAT_18: 18}
            // give {VAT_27: 70}.
            for (Map.Entry summaryItem : summarizeVat.getVatByRate().entrySet()) {
                if (invoiceTemplateState != null) {
                    Map<VatRateType, BigDecimal> vatByRate = invoiceTemplateState.getVatByRate();
                    if (vatByRate != null) {
                        for (Map.Entry other : vatByRate.entrySet()) {
                            if (summaryItem.getKey() == other.getKey()) {
                                BigDecimal difference = ((BigDecimal) other.getValue()).subtract((BigDecimal) summaryItem.getValue());
                                Intrinsics.checkNotNullExpressionValue(difference, "this.subtract(other)");
                                summaryDifference.put(summaryItem.getKey(), difference);
                            }
                        }
                        UnitObject unitObject5 = UnitObject.instance;
                    }
                }
            }
            // Rates present only in the template keep the template's full VAT amount, since no
            // summarized value offsets them.
            if (invoiceTemplateState != null) {
                Map<VatRateType, BigDecimal> templateVatByRate = invoiceTemplateState.getVatByRate();
                if (templateVatByRate != null) {
                    for (Map.Entry other2 : templateVatByRate.entrySet()) {
                        if (!summaryDifference.containsKey(other2.getKey())) {
                            summaryDifference.put(other2.getKey(), other2.getValue());
                        }
                    }
                    UnitObject unitObject6 = UnitObject.instance;
                }
            }
            Map usedRateDifference = new LinkedHashMap();
            for (Map.Entry differenceEntry : (Set<Map.Entry>) summaryDifference.entrySet()) {
                // Only rates the view model lists in getVatRateTypes reach the adapter.
                if (createInvoiceSummaryFragment.getViewModel().getVatRateTypes().contains(differenceEntry.getKey())) {
                    usedRateDifference.put(differenceEntry.getKey(), differenceEntry.getValue());
                }
            }
            // With no comparator the map sorts by the keys' natural order, which for enum rates is
            // their ordinal.
            SortedMap sortedDifference = MapsKt.toSortedMap(usedRateDifference);
            ItemAdapter<VatSummaryLine> differenceAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
            if (differenceAdapter != null) {
                differenceAdapter.addItems(CreateInvoiceSummaryFragmentKt.buildVatSummaryItems(createInvoiceSummaryFragment, sortedDifference));
            }
            String vatSumText = NumberFormatUtils.formatAmount(vatDifference, name, null, 2, null);
            // The VAT sum row is added whenever the adapter exists, unlike the net and gross rows.
            ItemAdapter<VatSummaryLine> vatAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
            if (vatAdapter != null) {
                String vatLabel = createInvoiceSummaryFragment.getString(R.string.lbl_summary_final_vat_amount);
                Intrinsics.checkNotNullExpressionValue(vatLabel, "getString(R.string.lbl_summary_final_vat_amount)");
                vatAdapter.addItem(new VatSummaryLine(vatLabel, vatSumText, CreateInvoiceSummaryFragmentKt.formatHufValue(createInvoiceSummaryFragment, vatDifference, exchangeRate), CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(createInvoiceSummaryFragment, vatDifference, exchangeRate), null, null));
            }
            // No total line is added when every line has one of VatRateCalculator's rates. The label
            // depends on whether any line carries a VAT rate.
            if (!VatRateCalculator.INSTANCE.allProductsHaveVatRate(discountedLines)) {
                // Unlike the net row above, this check runs on the discounted copies; both
                // branches show the gross difference and differ only in label.
                if (VatRateCalculator.INSTANCE.hasAnyProductVatRate(discountedLines)) {
                    ItemAdapter<VatSummaryLine> totalAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
                    if (totalAdapter != null) {
                        String totalLabel = createInvoiceSummaryFragment.getString(R.string.lbl_summary_invoice_total);
                        Intrinsics.checkNotNullExpressionValue(totalLabel, "getString(R.string.lbl_summary_invoice_total)");
                        totalAdapter.addItem(new VatSummaryLine(totalLabel, grossSumText, CreateInvoiceSummaryFragmentKt.formatHufValue(createInvoiceSummaryFragment, grossDifference, exchangeRate), CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(createInvoiceSummaryFragment, grossDifference, exchangeRate), null, null));
                    }
                } else {
                    ItemAdapter<VatSummaryLine> grossAdapter = createInvoiceSummaryFragment.getVatSummaryAdapter();
                    if (grossAdapter != null) {
                        String grossLabel = createInvoiceSummaryFragment.getString(R.string.lbl_summary_final_gross_sum);
                        Intrinsics.checkNotNullExpressionValue(grossLabel, "getString(R.string.lbl_summary_final_gross_sum)");
                        grossAdapter.addItem(new VatSummaryLine(grossLabel, grossSumText, CreateInvoiceSummaryFragmentKt.formatHufValue(createInvoiceSummaryFragment, grossDifference, exchangeRate), CreateInvoiceSummaryFragmentKt.multiplyByExchangeRate(createInvoiceSummaryFragment, grossDifference, exchangeRate), null, null));
                    }
                }
            }
            // The view model's total gross and the correction due both take the gross difference;
            // the correction due keeps its earlier modified value, as in the empty case.
            createInvoiceSummaryFragment.getViewModel().setTotalGross(grossDifference);
            MutableLiveData<CorrectionDue> correctionDueValue = createInvoiceSummaryFragment.getCorrectionDueLiveData();
            CorrectionDue currentCorrectionDue = createInvoiceSummaryFragment.getCorrectionDueLiveData().getValue();
            correctionDueValue.setValue(new CorrectionDue(grossDifference, currentCorrectionDue == null ? null : currentCorrectionDue.getModified()));
        } catch (Throwable throwable) {
            // Every failure, checked exceptions included, leaves the method as the original
            // Throwable.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
