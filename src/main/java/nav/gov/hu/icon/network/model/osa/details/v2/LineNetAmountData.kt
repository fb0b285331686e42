/*
 * Pairs a line's net amount with its HUF figure; both required.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineNetAmountData(
    val lineNetAmount: Double,
    val lineNetAmountHUF: Double
)
