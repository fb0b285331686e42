/*
 * Each processing state carries the string resource for its label, exposed through the stringRes
 * override required by ItemKind.
 */
package nav.gov.hu.icon.network.model.osa.annulment.details

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

/**
 * Az érintett számla feldolgozásának állapota
 */
enum class InvoiceStatus(override val stringRes: Int) : ItemKind {
    /**
     * Declaration order sets each constant's ordinal, from PROCESSING at 0 to DONE at 3.
     */
    PROCESSING(R.string.lbl_osa_technical_annulment_approval_annulment_details_invoice_status_processing),
    SAVED(R.string.lbl_osa_technical_annulment_approval_annulment_details_invoice_status_saved),
    ABORTED(R.string.lbl_osa_technical_annulment_approval_annulment_details_invoice_status_aborted),
    DONE(R.string.lbl_osa_technical_annulment_approval_annulment_details_invoice_status_done),
}
