package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both fields default to null, so an empty instance is valid.
 */
data class ProductFeeTakeoverData(
    @field:NameAlias("takeoverReason")
    val takeoverReason: String? = null,
    @field:NameAlias("takeoverAmount")
    val takeoverAmount: Int? = null
)
