package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Either part, both, or neither may be present, since both default to null.
 */
data class ProductFeeClause(
    @field:NameAlias("productFeeTakeoverData")
    val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @field:NameAlias("customerDeclaration")
    val customerDeclaration: CustomerDeclaration? = null
)
