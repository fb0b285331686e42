/*
 * Holds two required gross amounts as Double, plus an optional VAT content that defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class LineAmountsSimplified(
    val lineGrossAmountSimplified: Double,
    val lineGrossAmountSimplifiedHUF: Double,
    val lineVatContent: Double? = null
)
