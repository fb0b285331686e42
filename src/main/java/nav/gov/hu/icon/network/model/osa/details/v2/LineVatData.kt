/*
 * Holds a line's VAT amount alongside its HUF figure; both required.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineVatData(
    val lineVatAmountHUF: Double,
    val lineVatAmount: Double
)
