/*
 * One invoice-processing row: a fault rate and the list of operations for one invoice type.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

data class InvoiceProcessingRowItem(
    val faultRate: Double,
    val invoiceType: InvoiceType,
    val operationType: List<OperationTypeItem>
)
