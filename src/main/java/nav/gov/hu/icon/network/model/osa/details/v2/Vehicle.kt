/*
 * Holds three optional integer vehicle figures that Gson maps by the key named on each field.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @field:SerializedName("kms") val kms: Int? = null,
    @field:SerializedName("enginePower") val enginePower: Int? = null,
    @field:SerializedName("engineCapacity") val engineCapacity: Int? = null
)
