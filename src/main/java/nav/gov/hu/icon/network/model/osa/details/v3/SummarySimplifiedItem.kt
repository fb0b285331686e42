package nav.gov.hu.icon.network.model.osa.details.v3

/**
 * Egyszerűsített számlaösszesítő tétele áfakulccsal és bruttó áfatartalmú összegekkel
 */

data class SummarySimplifiedItem(
    val vatRate: VatRate,
    val vatContentGrossAmountHUF: Double,
    val vatContentGrossAmount: Double
)
