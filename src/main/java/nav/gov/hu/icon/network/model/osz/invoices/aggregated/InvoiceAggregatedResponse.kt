/*
 * Response wrapper holding a function code, one invoice item and an untyped message.
 */
package nav.gov.hu.icon.network.model.osz.invoices.aggregated

import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem

data class InvoiceAggregatedResponse(
    val funcCode: String? = null,
    val invoice: InvoicesItem? = null,
    val message: Any? = null,
)
