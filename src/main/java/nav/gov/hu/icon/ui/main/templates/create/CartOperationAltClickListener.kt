/*
 * Click handler that sends the create-template fragment to the invoice products destination,
 * passing the ClearCart operation.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation.ClearCart
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class CartOperationAltClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Navigation starts from the fragment given at construction, not from the clicked view,
        // with ClearCart as the products argument.
        fragment
            .navigateWithDirections(
                CreateInvoiceFragmentDirections.toInvoiceProducts(
                    ClearCart
                )
            )
    }
}
