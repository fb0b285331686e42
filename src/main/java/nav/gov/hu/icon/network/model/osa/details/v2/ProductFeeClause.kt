/*
 * Gson model joining optional product-fee takeover data and a customer declaration, both null when
 * missing.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class ProductFeeClause(
    @field:SerializedName("productFeeTakeoverData")
    val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @field:SerializedName("customerDeclaration")
    val customerDeclaration: CustomerDeclaration? = null
)
