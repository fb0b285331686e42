/*
 * Serializable holder for takeoff weight, air-cargo flag and operation hours.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

data class AircraftType(
    val takeoffWeight:Double?,
    val airCargo:Boolean,
    val operationHours: Double?
):Serializable
