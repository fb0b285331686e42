/*
 * Gson fills two optional nested objects here, takeover data and a customer declaration, and
 * leaves each null when its key is missing.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class ProductFeeClause(
    @field:SerializedName("productFeeTakeoverData")
    val productFeeTakeoverData: ProductFeeTakeoverData? = null,
    @field:SerializedName("customerDeclaration")
    val customerDeclaration: CustomerDeclaration? = null
)
