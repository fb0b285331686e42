/*
 * Gson model for a transport-mean record, made of nested service-entry, aircraft, vessel and
 * vehicle objects plus brand, serial and engine-number strings.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import com.google.gson.annotations.SerializedName

data class NewTransportMean(
    @field:SerializedName("firstEntryIntoService")
    val firstEntryIntoService: FirstEntryIntoService? = null,
    @field:SerializedName("serialNum")
    val serialNum: String? = null,
    @field:SerializedName("aircraft")
    val aircraft: Aircraft? = null,
    @field:SerializedName("vessel")
    val vessel: Vessel? = null,
    @field:SerializedName("engineNum")
    val engineNum: String? = null,
    @field:SerializedName("brand")
    val brand: String? = null,
    @field:SerializedName("vehicle")
    val vehicle: Vehicle? = null
)
