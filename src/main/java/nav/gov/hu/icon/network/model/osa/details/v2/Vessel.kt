package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * The nullable activityReferred keeps "unset" separate from false.
 */
data class Vessel(
    @field:NameAlias("activityReferred") val activityReferred: Boolean? = null,
    @field:NameAlias("length") val length: Int? = null,
    @field:NameAlias("sailedHours") val sailedHours: Int? = null
)
