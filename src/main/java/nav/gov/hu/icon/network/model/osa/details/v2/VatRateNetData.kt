/*
 * Holds one net amount twice as non-null doubles, one field named HUF.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class VatRateNetData(
    val vatRateNetAmountHUF: Double,
    val vatRateNetAmount: Double
)
