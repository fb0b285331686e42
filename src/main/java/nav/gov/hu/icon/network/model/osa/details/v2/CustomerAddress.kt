/*
 * Holds a customer address that Gson fills from the simpleAddress or detailedAddress keys; both
 * parts default to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class CustomerAddress(
    @SerializedName("simpleAddress")
    val simpleAddress: SimpleAddress? = null,
    @SerializedName("detailedAddress")
    val detailedAddress: DetailedAddress? = null
)
