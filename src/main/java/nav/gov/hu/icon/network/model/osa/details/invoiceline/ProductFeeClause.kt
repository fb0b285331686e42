/*
 * Pairs optional product fee takeover data with an optional customer declaration, each a nested
 * Gson object.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class ProductFeeClause(
    @SerializedName("productFeeTakeoverData") val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @SerializedName("customerDeclaration") val customerDeclaration: CustomerDeclaration? = null
)
