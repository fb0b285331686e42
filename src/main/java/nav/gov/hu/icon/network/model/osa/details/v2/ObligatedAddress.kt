/*
 * Gson model pairing optional simple and detailed address forms; either or both may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class ObligatedAddress(
    @field:SerializedName("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @field:SerializedName("detailedAddress")
    val detailedAddress: DetailedAddress? = null
)
