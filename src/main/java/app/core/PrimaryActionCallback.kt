package app.core

import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment

/**
 * Lets the fragment be passed where a () -> Unit is expected; each call deletes the margin-scheme lines (the delete dialog's first choice).
 */
class PrimaryActionCallback(
    private val fragment: CreateInvoiceSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.deleteItemsWithMarginTaxRateType()
    }
}
