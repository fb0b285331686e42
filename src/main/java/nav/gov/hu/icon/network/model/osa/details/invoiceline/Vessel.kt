package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * activityReferred has three states (true, false, or null when absent).
 */
data class Vessel(
    @NameAlias("activityReferred")
    val activityReferred: Boolean? = null,
    @NameAlias("length")
    val length: Int? = null,
    @NameAlias("sailedHours")
    val sailedHours: Int? = null
)
