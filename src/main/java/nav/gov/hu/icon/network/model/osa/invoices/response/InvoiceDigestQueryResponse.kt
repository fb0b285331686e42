/*
 * Holds one page of invoice digest rows with paging parameters and an outcome code; only the
 * message may be null.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

data class InvoiceDigestQueryResponse(
    val paginationParams: PaginationParams,
    val funcCode: FunCode,
    val invoiceDigestRequestRowList: InvoiceDigestRequestRowList,
    val message: String? = null
)
