/*
 * Groups the VAT, net and optional gross figures for one VAT rate; gross defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import nav.gov.hu.icon.network.model.osa.details.common.VatRate

data class SummaryByVatRateItem(
    val vatRate: VatRate,
    val vatRateVatData: VatRateVatData,
    val vatRateNetData: VatRateNetData,
    val vatRateGrossData: VatRateGrossData? = null
)
