package nav.gov.hu.icon.network.model.osa.details.v3

import nav.gov.hu.icon.network.model.osa.details.v2.SummaryGrossData

/**
 * Számlaösszesítő adatait leíró típus
 */

data class InvoiceSummary(
    val summaryNormal: SummaryNormal? = null,
    val summarySimplified: List<SummarySimplifiedItem>? = null,
    val summaryGrossData: SummaryGrossData? = null
)
