/*
 * Click handler that sends the create-template fragment to the invoice details destination, with
 * no arguments.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class ClearSummaryAltClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fragment captured at construction is the navigation origin.
        fragment
            .navigateWithDirections(CreateInvoiceFragmentDirections.toCreateInvoiceDetails())
    }
}
