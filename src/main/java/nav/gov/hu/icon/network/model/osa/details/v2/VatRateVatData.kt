/*
 * Holds one VAT amount twice as non-null doubles, one field named HUF.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class VatRateVatData(
    val vatRateVatAmountHUF: Double,
    val vatRateVatAmount: Double
)
