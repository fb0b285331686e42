/*
 * Request body for listing invoice pads: pagination, ordering entries and context, plus filter
 * parameters that are never null and default to a fresh object.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import nav.gov.hu.icon.network.model.invoice.Context
import nav.gov.hu.icon.network.model.osz.invoices.request.PaginationParams

data class InvoicePadsRequest(

    var paginationParams: PaginationParams? = null,

    var queryParams: List<InvoicePadQueryOrderType>? = null,

    var context: Context? = null,

    var filterParams: InvoicePadFilterParams = InvoicePadFilterParams()
)
