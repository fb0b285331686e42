/*
 * Click handler that opens the template name editor from the create-template fragment.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import hu.gov.nav.szamlazo.R
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class TemplateNameFieldClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The template name id resource is passed as the editor's argument, so the destination
        // receives that id value.
        fragment
            .navigateWithDirections(CreateInvoiceFragmentDirections.toEditTemplateName(R.id.templates_fragment_template_name_id))
    }
}
