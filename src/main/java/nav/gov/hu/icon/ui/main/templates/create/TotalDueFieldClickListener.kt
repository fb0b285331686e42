/*
 * Click handler that opens the total due screen from the create-template fragment.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import hu.gov.nav.szamlazo.R
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class TotalDueFieldClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The summary total-due id resource is passed as the destination's argument, so the
        // destination receives that id value.
        fragment
            .navigateWithDirections(CreateInvoiceFragmentDirections.toTotalDue(R.id.create_invoice_summary_fragment_total_due_id))
    }
}
