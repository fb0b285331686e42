/*
 * Holds a nullable list of ekaerId strings, read through Gson from the JSON key "ekaerId".
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class EkaerIds(
    @SerializedName("ekaerId")
    val ekaerId: List<String>? = null,
)
