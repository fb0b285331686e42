package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so vehicle, vessel and aircraft may all be absent. Nothing here
 * requires exactly one of them.
 */
data class NewTransportMean(
    @field:NameAlias("firstEntryIntoService")
    val firstEntryIntoService: FirstEntryIntoService? = null,
    @field:NameAlias("serialNum")
    val serialNum: String? = null,
    @field:NameAlias("aircraft")
    val aircraft: Aircraft? = null,
    @field:NameAlias("vessel")
    val vessel: Vessel? = null,
    @field:NameAlias("engineNum")
    val engineNum: String? = null,
    @field:NameAlias("brand")
    val brand: String? = null,
    @field:NameAlias("vehicle")
    val vehicle: Vehicle? = null
)
