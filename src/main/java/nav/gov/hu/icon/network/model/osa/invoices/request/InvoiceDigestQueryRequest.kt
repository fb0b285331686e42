package nav.gov.hu.icon.network.model.osa.invoices.request

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryOrderType
import nav.gov.hu.icon.network.model.osa.invoices.Context

/**
 * Request payload types for querying invoices
 */
data class InvoiceDigestQueryRequest (
    var context: Context? = null,
    var paginationParams: PaginationParams? = null,
    var queryParams: QueryParams,
    var queryOrders: List<InvoiceRequestQueryOrderType>? = null
)
