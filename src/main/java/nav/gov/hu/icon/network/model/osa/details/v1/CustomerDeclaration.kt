/*
 * Holds the product fee weight and stream declared by the customer; Gson leaves each null when its
 * key is missing.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class CustomerDeclaration(
    @field:SerializedName("productFeeWeight")
    val productFeeWeight: Int? = null,

    @field:SerializedName("productStream")
    val productStream: String? = null
)
