package nav.gov.hu.icon.network.model.osa.details.v1

/** This table contains the VAT content and the gross amount of the content. */
data class SummarySimplifiedItem(
    /** The VAT content. */
    val vatContent: Double,
    /** The gross amount belonging to the VAT content. */
    val vatContentGrossAmount: Double
)
