package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.v2.VatRateGrossData
import nav.gov.hu.icon.network.model.osa.details.v2.VatRateNetData
import nav.gov.hu.icon.network.model.osa.details.v2.VatRateVatData

/**
 * Összesítés áfakulcsonként
 */

data class SummaryByVatRateItem(
    val vatRate: VatRate,
    val vatRateVatData: VatRateVatData,
    val vatRateNetData: VatRateNetData,
    val vatRateGrossData: VatRateGrossData? = null
)
