/*
 * Click handler that sends the create-template fragment to the partner creation destination.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class ResetCartAltClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The destination's single boolean argument is always false here.
        fragment
            .navigateWithDirections(CreateInvoiceFragmentDirections.toCreatePartner(false))
    }
}
