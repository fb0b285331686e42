/*
 * Holds aircraft details: a cargo flag, takeoff weight and operation hours, each nullable so Gson
 * leaves missing JSON keys null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

data class Aircraft(
    @field:SerializedName("airCargo")
    val airCargo: Boolean? = null,

    @field:SerializedName("takeOffWeight")
    val takeOffWeight: Int? = null,

    @field:SerializedName("operationHours")
    val operationHours: Int? = null
)
