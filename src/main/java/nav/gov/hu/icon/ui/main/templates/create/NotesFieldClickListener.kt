/*
 * Click handler that opens the notes editor from the create-template fragment.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.view.View
import hu.gov.nav.szamlazo.R
import app.core.CreateInvoiceFragmentDirections.factory as CreateInvoiceFragmentDirections
import app.core.navigateWithDirections

class NotesFieldClickListener(
    val view: View,
    val fragment: CreateTemplateFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The summary notes id resource is passed as the editor's argument, so the destination
        // receives that id value.
        fragment
            .navigateWithDirections(CreateInvoiceFragmentDirections.toEditNotes(R.id.create_invoice_summary_fragment_notes_id))
    }
}
