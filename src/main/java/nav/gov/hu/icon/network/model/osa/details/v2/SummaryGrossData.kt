/*
 * Holds an invoice gross total twice: as given and in HUF.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class SummaryGrossData(
    val invoiceGrossAmount: Double,
    val invoiceGrossAmountHUF: Double
)
