package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.sj2

/**
 * Both address forms default to null, and nothing here requires exactly one to be set.
 */
data class SupplierAddress(
    @sj2("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @sj2("detailedAddress")
    val detailedAddress: DetailedAddress? = null
)
