package nav.gov.hu.icon.network.model.osa.details.invoiceline.v2

import nav.gov.hu.icon.network.model.osa.invoices.response.FunCode
import nav.gov.hu.icon.network.model.osa.invoices.response.PaginationParams

/**
 * Invoice Line Response
 */
data class InvoiceLineResponseV2(
    val paginationParams: PaginationParams,
    val funcCode: FunCode,
    val invoiceLineRowList: InvoiceLineRowList,
    val message: String? = null
)
