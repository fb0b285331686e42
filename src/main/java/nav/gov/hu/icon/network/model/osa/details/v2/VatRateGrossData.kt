/*
 * Holds one gross amount twice as non-null doubles, one field named HUF.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class VatRateGrossData(
    val vatRateGrossAmountHUF: Double,
    val vatRateGrossAmount: Double
)
