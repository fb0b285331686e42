/*
 * Groups one invoice type's operation entries with optional quantity and warning totals that
 * default to null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type

import nav.gov.hu.icon.network.model.osa.statistics.response.InvoiceType

data class InvoiceTypeRowItem(
    val quantityTotal: Int? = null,
    val invoiceType: InvoiceType,
    val operationType: List<OperationTypeItem>,
    val warnTotal: Int? = null
)
