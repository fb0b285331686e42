/*
 * Defines the three customer VAT declaration choices, each holding a string resource id that
 * implements ItemKind's stringRes property.
 */
package nav.gov.hu.icon.network.model.osa.details.v3

import hu.gov.nav.szamlazo.R
import app.core.ItemKind

/**
 * Megrendelő ÁFA nyilatkozat
 */
enum class CustomerVatStatus(override val stringRes: Int) : ItemKind {
    DOMESTIC(R.string.lbl_osa_invoice_customer_vat_status_domestic),
    PRIVATE_PERSON(R.string.lbl_osa_invoice_customer_vat_status_private),
    OTHER(R.string.lbl_osa_invoice_customer_vat_status_other),
}
