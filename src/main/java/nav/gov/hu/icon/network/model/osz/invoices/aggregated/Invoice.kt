/*
 * Groups one response invoice with its related invoices, its available actions and a required
 * invoice pad.
 */
package nav.gov.hu.icon.network.model.osz.invoices.aggregated

import nav.gov.hu.icon.network.model.osz.invoices.response.Actions

data class Invoice(
    val invoice: nav.gov.hu.icon.network.model.osz.invoices.response.Invoice? = null,
    val relatedInvoices: List<RelatedInvoice>? = null,
    var invoicePad: InvoicePad,
    val actions: List<Actions>? = null
)
