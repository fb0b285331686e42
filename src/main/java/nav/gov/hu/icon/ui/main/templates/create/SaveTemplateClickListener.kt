/*
 * Click handler that saves the template only when no deprecated VAT rate is present and the
 * fragment's summary totals pass validation.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View

class SaveTemplateClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A deprecated rate short-circuits to the error, so summary validation never runs in that
        // case.
        if (fragment.viewModel.hasDeprecatedVatRate()) {
            fragment.showDeprecatedVatError()
        } else {
            val totals = fragment.summaryTotals
            if (fragment.validateSummaryData(totals)) {
                fragment.validateAndSave()
            }
        }
    }
}
