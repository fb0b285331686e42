package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2
import nav.gov.hu.icon.network.model.osa.details.common.DetailedAddress
import nav.gov.hu.icon.network.model.osa.details.common.SimpleAddress

/**
 * Both address forms default to null, so an empty address is valid, and neither excludes the
 * other.
 */
data class ObligatedAddress(@sj2("simpleAddress") val simpleAddress: SimpleAddress? = null,
    @sj2("detailedAddress") val detailedAddress: DetailedAddress? = null
)
