/*
 * Request body pairing one InvoicePadType with a Context, both nullable.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import nav.gov.hu.icon.network.model.invoice.Context

data class InvoicePadRequest(
    var invoicePad: InvoicePadType? = null,
    var context: Context? = null,
)
