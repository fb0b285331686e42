package app.core

import nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment

/**
 * Lets the fragment be passed where a () -> Unit is expected; each call runs onSecondaryAction.
 */
class SecondaryActionCallback(
    private val fragment: CreateInvoiceSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onSecondaryAction()
    }
}
