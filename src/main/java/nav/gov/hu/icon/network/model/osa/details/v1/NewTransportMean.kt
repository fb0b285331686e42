/*
 * Gson model of a new transport mean; each property maps to the JSON key in its @SerializedName
 * and defaults to null.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

import com.google.gson.annotations.SerializedName

/**
 * Aircraft, vessel and vehicle are independent fields, and none is required here.
 */
data class NewTransportMean(@SerializedName("firstEntryIntoService") val firstEntryIntoService: FirstEntryIntoService? = null,
    @SerializedName("serialNum") val serialNum: String? = null,
    @SerializedName("aircraft") val aircraft: Aircraft? = null,
    @SerializedName("vessel") val vessel: Vessel? = null,
    @SerializedName("engineNum") val engineNum: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null
)
