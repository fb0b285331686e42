/*
 * Maps a Gson object with an optional integer productFeeWeight and an optional productStream
 * string.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class CustomerDeclaration(
    @SerializedName("productFeeWeight")
    val productFeeWeight: Int? = null,
    @SerializedName("productStream")
    val productStream: String? = null
)
