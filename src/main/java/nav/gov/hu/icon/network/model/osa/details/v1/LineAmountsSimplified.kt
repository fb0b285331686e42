/*
 * Holds a line's simplified amounts; the gross amount is required and VAT content is optional.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class LineAmountsSimplified(

    val lineGrossAmountSimplified: Double,

    val lineVatContent: Double? = null,
)
