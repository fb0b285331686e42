package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both address forms are optional and independent: either, both or neither may be set.
 */
data class FiscalRepresentativeAddress(
    @NameAlias("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @NameAlias("detailedAddress")
    val detailedAddress: DetailedAddress? = null,
)
