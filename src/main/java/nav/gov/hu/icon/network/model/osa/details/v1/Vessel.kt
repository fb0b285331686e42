package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * activityReferred is a nullable Boolean, where null means unset, not false.
 */
data class Vessel(@NameAlias("activityReferred")
                  val activityReferred: Boolean? = null,

                  @NameAlias("length")
                  val length: Int? = null,

                  @NameAlias("sailedHours")
                  val sailedHours: Int? = null)
