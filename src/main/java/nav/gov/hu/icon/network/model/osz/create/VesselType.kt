/*
 * Holds nullable length and sailedHours plus a required activityReferred flag.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

data class VesselType(
    val length: Double?,
    val activityReferred: Boolean,
    val sailedHours: Double?
) : Serializable
