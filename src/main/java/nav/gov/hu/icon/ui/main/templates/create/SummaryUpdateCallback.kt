/*
 * Turns a totals state into the create-template fragment's summary. Invoking it calls
 * applySummary: for a non-null state it syncs discount and totals into the view model and rebuilds
 * the summary rows and due amount, and for null it clears the discount and resets the summary.
 * Products and currency are fixed at construction, and everything else is read from the fragment.
 */
package nav.gov.hu.icon.ui.main.templates.create

import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import app.core.BigDecimalUtils
import app.core.DueAmount
import app.core.InvoiceTemplateState
import app.core.ListChecks
import app.core.ProductDiscounts
import app.core.ProductUiModel
import app.core.VatSummaryLine
import app.core.formatAmount

// Rebuilds the template summary rows whenever the calculated totals change.
class SummaryUpdateCallback(
    val products: List<ProductUiModel>?,
    val currency: InvoiceCurrency?,
    val fragment: CreateTemplateFragment
) : (InvoiceTemplateState?) -> Unit {

    fun applySummary(state: InvoiceTemplateState?) {
        // Null products become an empty list for row building, while the null-state branch still
        // passes the original nullable products to resetSummary.
        val productList = products ?: emptyList()
        val currencyName = currency?.name
        // Falls back to the default rate when details or its exchange rate is null.
        val exchangeRate = fragment.viewModel.details?.invoiceCurrencyExchangeRate
            ?: BigDecimalUtils.defaultExchangeRate()
        if (state != null) {
            // A discount in the navigation arguments is stored on the summary and shown; without
            // one, both the view model discount and the summary discount are cleared.
            val discount = fragment.args.discount
            if (discount != null) {
                fragment.viewModel.summary?.discount = discount
                fragment.updateDiscountView(discount)
                fragment.updateDiscountAmount(currency, discount)
            } else {
                fragment.viewModel.updateDiscount(null)
                fragment.viewModel.summary?.discount = null
            }
            // The state's four amounts are copied into a new InvoiceTemplateState before being
            // handed to the view model.
            fragment.viewModel.updateInvoiceTotals(
                InvoiceTemplateState(
                    state.netAmount,
                    state.vatAmountsByRate,
                    state.grossAmount,
                    state.vatAmount
                )
            )
            // The gross amount is read back from the view model after the update, so it reflects
            // what updateInvoiceTotals stored.
            fragment.grossAmountState.update(fragment.viewModel.invoiceTotals?.grossAmount)
            // Rows are rebuilt from scratch in a fixed order: final net sum (only when
            // hasNoDiscount is false), product lines, per-rate VAT lines, total VAT, and then the
            // gross total unless shouldHideTotal says otherwise.
            fragment.summaryAdapter.clear()
            if (!ProductDiscounts.hasNoDiscount(productList)) {
                // Example: a net amount of 1000 with product discounts totalling 150 gives a final
                // net sum row of 850.
                val finalNetSum = state.netAmount - ProductDiscounts.discountTotal(productList)
                fragment.summaryAdapter.addItem(
                    VatSummaryLine(
                        fragment.getString(R.string.lbl_summary_final_net_sum),
                        formatAmount(finalNetSum, currencyName),
                        amount = finalNetSum
                    )
                )
            }
            fragment.summaryAdapter.addItems(fragment.buildProductLines(productList, currency, exchangeRate))
            fragment.summaryAdapter.addItems(fragment.buildVatLines(currency, state.vatAmountsByRate))
            fragment.summaryAdapter.addItem(
                VatSummaryLine(
                    fragment.getString(R.string.lbl_summary_final_vat_amount),
                    formatAmount(state.vatAmount, currencyName)
                )
            )
            if (!ListChecks.shouldHideTotal(productList)) {
                fragment.summaryAdapter.addItem(
                    VatSummaryLine(
                        fragment.getTotalLabel(productList),
                        formatAmount(state.grossAmount, currencyName)
                    )
                )
            }
            // The due amount takes the new gross and keeps any previously paid amount; paid is
            // null if there was no earlier value.
            fragment.dueAmount.value = DueAmount(
                state.grossAmount,
                fragment.dueAmount.value?.paidAmount
            )
        } else {
            fragment.viewModel.updateDiscount(null)
            fragment.viewModel.summary?.discount = null
            fragment.updateDiscountView(null)
            fragment.updateDiscountAmount(currency, null)
            fragment.resetSummary(fragment.summaryAdapter, products)
        }
    }

    override fun invoke(state: InvoiceTemplateState?) {
        applySummary(state)
    }
}
