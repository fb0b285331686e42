package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2

/**
 * Aircraft, vessel and vehicle are separate nullable fields; nothing here requires exactly one of
 * them.
 */
data class NewTransportMean(@sj2("firstEntryIntoService") val firstEntryIntoService: FirstEntryIntoService? = null,
    @sj2("serialNum") val serialNum: String? = null,
    @sj2("aircraft") val aircraft: Aircraft? = null,
    @sj2("vessel") val vessel: Vessel? = null,
    @sj2("engineNum") val engineNum: String? = null,
    @sj2("brand") val brand: String? = null,
    @sj2("vehicle") val vehicle: Vehicle? = null
)
