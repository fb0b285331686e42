/*
 * Holds the filter, ordering and paging criteria for an invoice request query. Every field is
 * mutable and nullable with a null default, so a caller sets only the criteria it needs. Creation
 * dates are plain strings, not parsed here.
 */
package nav.gov.hu.icon.network.model.invoice

import nav.gov.hu.icon.network.model.osa.invoices.response.Source

data class InvoiceRequestQueryRequest(
    var queryOrders: List<InvoiceRequestQueryOrderType>? = null,
    var paginationParams: PaginationParams? = null,
    var creationDateTo: String? = null,
    var context: Context? = null,
    var creationDateFrom: String? = null,
    var requestStatus: RequestStatus? = null,
    var creatorUserLogin: String? = null,
    var transactionId: String? = null,
    var technicalAnnulment: Boolean? = null,
    var abortedInvoice: Boolean? = null,
    var source: Source? = null
)
