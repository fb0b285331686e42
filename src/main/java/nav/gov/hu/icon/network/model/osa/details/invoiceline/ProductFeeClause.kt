package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * Both parts default to null, so an entirely empty clause is constructible.
 */
data class ProductFeeClause(
    @sj2("productFeeTakeoverData") val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @sj2("customerDeclaration") val customerDeclaration: CustomerDeclaration? = null
)
