package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both address forms default to null, and nothing here requires either one.
 */
data class ObligatedAddress(
    @field:NameAlias("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @field:NameAlias("detailedAddress")
    val detailedAddress: DetailedAddress? = null
)
