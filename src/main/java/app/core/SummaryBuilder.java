/*
 * Builds the ordered list of summary lines for an invoice from a SummaryGeneratorInput. Products
 * are cleaned first, then an invoice-level discount change is computed and applied to them, while
 * DiscountCalculator sums VAT per rate from the cleaned products' prices. VatSummaryBuilder turns
 * these values into lines, with labels read from string resources through the Context, and
 * VatRateCalculator decides whether the extra net and total lines appear. The list runs: optional
 * net line, product lines, VAT-by-rate lines, final VAT line, optional total line.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.SummaryGeneratorInput;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;

/**
 * The builder class for creating the summary's data model.
 */
public final class SummaryBuilder {

	public final Context context;
	public final VatSummaryBuilder listItemUtils;
	public final ProductDiscountCalculator productDiscountCalc;

	/**
	 * The constructor of the builder class.
	 * @param context The context.
	 * @param listItemUtils The product list utils.
	 * @param productDiscountCalc The discount calculator.
	 */
	public SummaryBuilder(Context context, VatSummaryBuilder listItemUtils, ProductDiscountCalculator productDiscountCalc) {
		// All three dependencies are rejected as null here, so later methods use them unchecked.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(listItemUtils, "listItemUtils");
		Intrinsics.checkNotNullParameter(productDiscountCalc, "productDiscountCalc");
		this.context = context;
		this.listItemUtils = listItemUtils;
		this.productDiscountCalc = productDiscountCalc;
	}

	/**
	 * Creates the full data model of the summary screen.
	 *
	 * End of this process, the callback is called with the gross total.
	 *
	 * @param generatorInput The generator input model.
	 * @param callback The callback for updating the totals.
	 */
	public final List<VatSummaryLine> buildSummary(
			SummaryGeneratorInput generatorInput, UnaryFunction<? super BigDecimal, UnitObject> callback
	) {
		Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
		List<VatSummaryLine> list = new ArrayList<>();
		// Everything below works on the cleaned list; the discount change is computed from it and
		// the invoice discount, then applied to give discountedProducts.
		List<ProductUiModel> productList = this.listItemUtils.cleanProducts(generatorInput.getProductUIModelList());
		TemplateSettings discountChange = productDiscountCalc.calculateDiscountChange(generatorInput.getInvoiceDiscount(), productList);
		List<ProductUiModel> discountedProducts = productDiscountCalc.applyDiscountChange(productList, discountChange);
		DiscountCalculator discountCalculator = DiscountCalculator.INSTANCE;
		// VAT totals come from the cleaned products' prices, not from discountedProducts.
		ArrayList<Prices> productPrices = new ArrayList<>(productList.size());
		Iterator<ProductUiModel> iterator = productList.iterator();
		while (iterator.hasNext()) {
			productPrices.add(iterator.next().getProductPrices());
		}
		InvoiceTemplateState state = discountCalculator.summarizeVat(productPrices);
		BigDecimal netTotal = state.getGrossSum();
		BigDecimal grossTotal = state.getNetSum();
		BigDecimal vatTotal = state.getVatSum();
		VatRateCalculator vatRateCalculator = VatRateCalculator.INSTANCE;
		// Example: if every product has a VAT rate, neither this net line nor the closing total
		// line is added, and the list holds only product lines, VAT lines and the final VAT line.
		if (!vatRateCalculator.allProductsHaveVatRate(productList)) {
			BigDecimal finalNetSum = netTotal.subtract(vatRateCalculator.sumGrossPrices(discountedProducts));
			Intrinsics.checkNotNullExpressionValue(finalNetSum, "this.subtract(other)");
			VatSummaryBuilder listItemUtils = this.listItemUtils;
			String string = context.getString(R.string.lbl_summary_final_net_sum);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lbl_summary_final_net_sum)");
			// The final-net-sum line is netTotal minus the summed gross prices of the discounted
			// products, and when present it always comes first.
			list.add(listItemUtils.buildSummaryLine(string, finalNetSum, generatorInput));
		}
		list.addAll(this.listItemUtils.buildSummaryLines(discountedProducts, generatorInput));
		list.addAll(this.listItemUtils.buildVatSummaries(
				state.getVatByRate(), generatorInput.getVatExemptionReasons(),
				generatorInput.getCurrency(), generatorInput.getExchangeRate())
		);
		VatSummaryBuilder listItemUtils = this.listItemUtils;
		String string = context.getString(R.string.lbl_summary_final_vat_amount);
		Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lbl_summary_final_vat_amount)");
		// The final VAT amount line is added in every case, after the VAT-by-rate lines.
		list.add(listItemUtils.buildSimpleSummaryLine(string, vatTotal, generatorInput));
		if (!vatRateCalculator.allProductsHaveVatRate(productList)) {
			boolean hasVatRate = vatRateCalculator.hasAnyProductVatRate(productList);
			// Label choice: with some products rated the line reads invoice total, with none rated
			// it reads final gross sum.
			list.add(this.listItemUtils.buildSimpleSummaryLine(getTotalLabel(hasVatRate), grossTotal, generatorInput));
		}
		// The callback is optional; when given, it receives grossTotal once, after all lines are
		// built.
		if (callback != null) {
			callback.invoke(grossTotal);
		}
		return list;
	}

	/**
	 * Returns the final summary line's label to be shown on the UI.
	 * @param isInvoiceTotalLabel If the label is in invoice total form.
	 */
	public final String getTotalLabel(boolean isInvoiceTotalLabel) {
		String string;
		// True selects the invoice-total string and false the final-gross-sum string; both come
		// from the Context's resources.
		if (isInvoiceTotalLabel) {
			string = context.getString(R.string.lbl_summary_invoice_total);
			Intrinsics.checkNotNullExpressionValue(string, "{\n            context.getString(R.string.lbl_summary_invoice_total)\n        }");
		} else {
			string = context.getString(R.string.lbl_summary_final_gross_sum);
			Intrinsics.checkNotNullExpressionValue(string, "{\n            context.getString(R.string.lbl_summary_final_gross_sum)\n        }");
		}
		return string;
	}
}
