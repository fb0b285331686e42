package app.core

import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment

/**
 * Lets the fragment be passed where a () -> Unit is expected; each call deletes the invoice discount (the delete dialog's second choice).
 */
class SecondaryActionCallback(
    private val fragment: CreateInvoiceSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.deleteTotalDiscount()
    }
}
