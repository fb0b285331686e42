/*
 * Holds a nullable activity flag and two nullable whole numbers, a length and sailed hours, under
 * the JSON keys of the same names.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class Vessel(@SerializedName("activityReferred")
                  val activityReferred: Boolean? = null,

                  @SerializedName("length")
                  val length: Int? = null,

                  @SerializedName("sailedHours")
                  val sailedHours: Int? = null)
