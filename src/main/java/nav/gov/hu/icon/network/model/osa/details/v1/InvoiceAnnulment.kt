package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Every field is nullable and defaults to null, so an instance can be built with any subset
 * present.
 */
data class InvoiceAnnulment(
    @field:NameAlias("annulmentTimestamp")
    val annulmentTimestamp: AnnulmentTimestamp? = null,
    @field:NameAlias("annulmentReason")
    val annulmentReason: String? = null,
    @field:NameAlias("annulmentReference")
    val annulmentReference: String? = null,
    @field:NameAlias("annulmentCode")
    val annulmentCode: String? = null
)
