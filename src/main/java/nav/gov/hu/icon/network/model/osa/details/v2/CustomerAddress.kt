package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both address forms default to null; nothing here requires either one to be set.
 */
data class CustomerAddress(
    @NameAlias("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @NameAlias("detailedAddress")
    val detailedAddress: DetailedAddress? = null
)
