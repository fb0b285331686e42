/*
 * Holds a transport item's details; transportType defaults to VEHICLE, and separate nullable
 * fields carry vehicle, vessel or aircraft specifics.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

data class TransportData(
    val brand: String? = null,
    val serialNumber: String? = null,
    val engineNumber: String? = null,
    val firstEntryIntoService: String? = null,
    val transportType: TransportType? = TransportType.default,
    val vehicle: VehicleType? = null,
    val vessel: VesselType? = null,
    val aircraft: AircraftType? = null
) : Serializable
