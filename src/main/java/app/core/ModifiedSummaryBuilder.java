/*
 * Builds the summary lines of a correcting invoice. The correcting lines' VAT and gross effect
 * come from comparing two states. One is the original lines with the invoice discount applied. The
 * other is the original lines plus the correction lines with the same discount applied. The
 * returned list holds the correction lines' own summary, then one line for each VAT rate the
 * correction uses, then the total VAT change. A separate total difference is passed to the
 * optional callback rather than returned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.ModifiedSummaryGeneratorInput;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;

/**
 * The summary of a correction: the correcting lines' net totals per VAT rate and the change the
 * correction makes to the VAT of each of their rates and to the invoice's gross total.
 */
public final class ModifiedSummaryBuilder {

    public final Context context;
    public final VatSummaryBuilder listItemUtils;
    public final ProductDiscountCalculator productDiscountCalc;

    public ModifiedSummaryBuilder(Context context, VatSummaryBuilder listItemUtils, ProductDiscountCalculator productDiscountCalc) {
        // A null context fails here at once; the two helpers are not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listItemUtils = listItemUtils;
        this.productDiscountCalc = productDiscountCalc;
    }

    /** The lines of the correction's summary; the callback gets the change of the gross total. */
    public final List<VatSummaryLine> buildSummary(ModifiedSummaryGeneratorInput generatorInput, UnaryFunction<? super BigDecimal, UnitObject> callback) {
        Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
        // The discount change is worked out once from the original invoice's discount and lines,
        // and the same change is applied to both product sets. That way the two sets compared
        // below differ only by the correction lines.
        TemplateSettings discount = productDiscountCalc.calculateDiscountChange(generatorInput.getOriginalInvoiceDiscount(), generatorInput.getOriginalProductUIModelList());
        List<ProductUiModel> original = productDiscountCalc.applyDiscountChange(
                listItemUtils.cleanProducts(generatorInput.getOriginalProductUIModelList()), discount);
        // Correction lines are cleaned but get no discount of their own here; they are discounted
        // only as part of the combined set.
        List<ProductUiModel> correction = listItemUtils.cleanProducts(generatorInput.getCorrectionProductUIModelList());
        // Cleans the original lines again instead of reusing original, which already has the
        // discount applied; the combined list must be discounted only once.
        List<ProductUiModel> all = new ArrayList<>(listItemUtils.cleanProducts(generatorInput.getOriginalProductUIModelList()));
        all.addAll(correction);
        all = productDiscountCalc.applyDiscountChange(all, discount);
        InvoiceTemplateState allState = DiscountCalculator.INSTANCE.summarizeVat(prices(all));
        InvoiceTemplateState originalState = DiscountCalculator.INSTANCE.summarizeVat(prices(original));
        // Collects the distinct VAT rates of the correction lines in first-seen order. For
        // example, lines with rates A, B, A give [A, B].
        List<VatRateType> correctionRates = new ArrayList<>();
        for (ProductUiModel product : correction) {
            // Lines with no VAT rate are skipped, so no rate line is built for them.
            if (product.getVatRate() != null && !correctionRates.contains(product.getVatRate())) {
                correctionRates.add(product.getVatRate());
            }
        }
        // The per-rate differences are worked out only for the correction's rates, from the
        // combined and the original VAT-by-rate maps.
        Map<VatRateType, BigDecimal> vatChanges = listItemUtils.computeVatRateDifferences(
                correctionRates, allState.getVatByRate(), originalState.getVatByRate());
        // Order matters for the screen: the correction's lines come first, then the per-rate VAT
        // lines, and last the total VAT change.
        List<VatSummaryLine> list = new ArrayList<>(listItemUtils.buildSummaryLines(correction, generatorInput));
        list.addAll(listItemUtils.buildVatSummaries(vatChanges, generatorInput.getVatExemptionReasons(),
                generatorInput.getCurrency(), generatorInput.getExchangeRate()));
        // The VAT change is the combined VAT minus the original VAT. For example, 1270 minus 1000
        // gives 270, and a correction that lowers VAT gives a negative value.
        BigDecimal vatChange = allState.getVatSum().subtract(originalState.getVatSum());
        list.add(listItemUtils.buildSimpleSummaryLine(context.getString(R.string.lbl_summary_final_vat_amount), vatChange, generatorInput));
        // summarizeVat's third total is the gross one.
        BigDecimal grossChange = allState.getNetSum().subtract(originalState.getNetSum());
        // With a null callback the difference is computed but not reported anywhere.
        if (callback != null) {
            callback.invoke(grossChange);
        }
        return list;
    }

    /**
     * Keeps the products' order, giving one Prices entry for each product.
     */
    private static List<Prices> prices(List<ProductUiModel> products) {
        List<Prices> prices = new ArrayList<>(products.size());
        for (ProductUiModel product : products) {
            prices.add(product.getProductPrices());
        }
        return prices;
    }
}
