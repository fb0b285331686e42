/*
 * Holds one page of annulment query results: paging data, a function code, the result rows and an
 * optional message.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import nav.gov.hu.icon.network.model.common.PaginationParams

data class AnnulmentsResponse(
    val paginationParams: PaginationParams,
    val funcCode: String,
    val invoiceRequestRowList: InvoiceRequestRowList,
    val message: String? = null,
)
