/*
 * Handles clicks on the load-partner button: it stores the form, read with a null partner id, as
 * the fragment's partner model and then navigates with toSelectPartner(false, true).
 */
package nav.gov.hu.icon.ui.main.createInvoice.partner

import android.view.View
import app.core.PartnerDirections
import app.core.navigateWithDirections
import app.core.PartnerFormKt.readPartnerModel
import com.google.android.material.button.MaterialButton

class LoadPartnerClickListener constructor(
    private val view: View,
    private val fragment: CreateInvoicePartnerFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        (this.view as MaterialButton).run {
            fragment.viewModel.partnerModel = readPartnerModel(fragment, null)
            fragment.navigateWithDirections(PartnerDirections.Companion.toSelectPartner(false, true))
        }
    }
}
