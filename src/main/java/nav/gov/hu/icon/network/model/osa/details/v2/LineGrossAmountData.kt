/*
 * Pairs a line's gross amount with its HUF figure; both required.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineGrossAmountData(
    val lineGrossAmountNormal: Double,
    val lineGrossAmountNormalHUF: Double
)
