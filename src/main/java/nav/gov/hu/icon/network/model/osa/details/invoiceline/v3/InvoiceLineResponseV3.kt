/*
 * Carries one page of invoice line rows, with its pagination parameters, a function code and an
 * optional message that defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v3

import nav.gov.hu.icon.network.model.osa.invoices.response.FunCode
import nav.gov.hu.icon.network.model.osa.invoices.response.PaginationParams

data class InvoiceLineResponseV3(
    val paginationParams: PaginationParams,
    val funcCode: FunCode,
    val invoiceLineRowList: InvoiceLineRowList,
    val message: String? = null
)
