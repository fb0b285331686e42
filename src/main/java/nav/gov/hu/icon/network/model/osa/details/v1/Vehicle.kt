package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * All three are nullable Ints, so an absent value stays distinct from zero.
 */
data class Vehicle(@NameAlias("kms")
                   val kms: Int? = null,

                   @NameAlias("enginePower")
                   val enginePower: Int? = null,

                   @NameAlias("engineCapacity")
                   val engineCapacity: Int? = null)
