/*
 * Pairs an invoice with its pad, its optional original category, the actions allowed on it and its
 * related items, which are themselves InvoicesItem, so the type nests.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import java.io.Serializable
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2

data class InvoicesItem(
    var invoicePad: InvoicePad,
    var invoice: Invoice,
    var originalInvoiceCategory: InvoiceOperation2? = null,
    val actions: List<Actions>? = null,
    val relatedInvoices: List<InvoicesItem>? = null
) : Serializable
