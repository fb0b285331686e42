/*
 * Holds the activityReferred flag, length and sailedHours of a vessel as nullable values, each
 * null when its JSON key is absent.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data class Vessel(
    @SerializedName("activityReferred")
    val activityReferred: Boolean? = null,
    @SerializedName("length")
    val length: Int? = null,
    @SerializedName("sailedHours")
    val sailedHours: Int? = null
)
