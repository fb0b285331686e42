/*
 * Gson model of a new means of transport on an invoice line; each JSON key maps to a nullable
 * property, with aircraft, vessel and vehicle as nested objects.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

import com.google.gson.annotations.SerializedName

data
class NewTransportMean(
    @SerializedName("firstEntryIntoService") val firstEntryIntoService: FirstEntryIntoService? = null,
    @SerializedName("serialNum") val serialNum: String? = null,
    @SerializedName("aircraft") val aircraft: Aircraft? = null,
    @SerializedName("vessel") val vessel: Vessel? = null,
    @SerializedName("engineNum") val engineNum: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null,
)
