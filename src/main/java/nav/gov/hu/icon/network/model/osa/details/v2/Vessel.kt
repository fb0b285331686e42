/*
 * Holds optional vessel data; @field puts each Gson key name on the backing field Gson reads.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class Vessel(
    @field:SerializedName("activityReferred") val activityReferred: Boolean? = null,
    @field:SerializedName("length") val length: Int? = null,
    @field:SerializedName("sailedHours") val sailedHours: Int? = null
)
