package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both parts are optional and independent; either, both or neither may be null.
 */
data class ProductFeeClause(
    @field:NameAlias("productFeeTakeoverData")
    val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @field:NameAlias("customerDeclaration")
    val customerDeclaration: CustomerDeclaration? = null
)
