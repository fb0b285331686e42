/*
 * Links one operation type to its quantity and warning count within an invoice type row.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type

import nav.gov.hu.icon.network.model.osa.statistics.response.OperarationType

data class OperationTypeItem(
    val quantityWarn: QuantityWarn,
    val operation: OperarationType
)
