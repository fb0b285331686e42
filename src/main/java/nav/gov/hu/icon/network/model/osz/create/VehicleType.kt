/*
 * Holds nullable engine capacity, engine power and kms values; Serializable.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

data class VehicleType(
    val engineCapacity: Double?,
    val enginePower: Double?,
    val kms: Double?
) : Serializable
