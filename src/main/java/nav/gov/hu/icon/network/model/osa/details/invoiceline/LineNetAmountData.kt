/*
 * Pairs a line net amount with its lineNetAmountHUF value, and both are required.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class LineNetAmountData(
    val lineNetAmount: Double,
    val lineNetAmountHUF: Double
)
