package nav.gov.hu.icon.network.model.osa.details.v3

/**
 * Megrendelő ÁFA adózás nyilatkozata.
 */
data class CustomerVatData(
    val customerTaxNumber: TaxNumberV3? = null,
    val communityVatNumber: String? = null,
    val thirdStateTaxId: String? = null
)
