/*
 * Wraps an optional list of ID strings, read by Gson from the key "ekaerId".
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class EkaerIds(
    @SerializedName("ekaerId")
    val ekaerId: List<String>? = null
)
