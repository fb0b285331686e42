package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.IGeneratorInput;
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.ModifiedSummaryGeneratorInput;
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.SummaryGeneratorInput;

public final class SummaryGeneratorFactory {

    /**
     * The [context] used to generate the summary.
     */
    public final Context context;

    /**
     * Constructs a [SummaryGeneratorFactory] instance.
     *
     * @param context the [Context] used to generate the summary
     */
    public SummaryGeneratorFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds the summary lines for the given [generatorInput].
     *
     * @param generatorInput the [IGeneratorInput] used to generate the summary
     * @param callback the [UnaryFunction] handed to the summary builder
     * @return the summary lines, or an empty list for other input types
     */
    public final List<VatSummaryLine> generateSummary(IGeneratorInput generatorInput, UnaryFunction<? super BigDecimal, UnitObject> callback) {
        Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
        // New builders are created on every call, so no state carries over between summaries.
        // SummaryGeneratorInput is checked first. Input of any other type returns a new empty list
        // rather than throwing. The callback is not null-checked and is passed through unchanged.
        return generatorInput instanceof SummaryGeneratorInput
                ? new SummaryBuilder(this.context, new VatSummaryBuilder(this.context), new ProductDiscountCalculator()).buildSummary((SummaryGeneratorInput) generatorInput, callback)
                : generatorInput instanceof ModifiedSummaryGeneratorInput
                ? new ModifiedSummaryBuilder(this.context, new VatSummaryBuilder(this.context), new ProductDiscountCalculator()).buildSummary((ModifiedSummaryGeneratorInput) generatorInput, callback)
                : new ArrayList<VatSummaryLine>();
    }
}
