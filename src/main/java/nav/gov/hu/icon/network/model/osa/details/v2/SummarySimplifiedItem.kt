/*
 * Pairs a VAT content value with gross amounts, as given and in HUF.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class SummarySimplifiedItem(
    val vatContent: Double,
    val vatContentGrossAmountHUF: Double,
    val vatContentGrossAmount: Double
)
