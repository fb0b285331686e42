package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Every field defaults to null, so an empty Vehicle() is valid.
 */
data class Vehicle(
    @field:NameAlias("kms") val kms: Int? = null,
    @field:NameAlias("enginePower") val enginePower: Int? = null,
    @field:NameAlias("engineCapacity") val engineCapacity: Int? = null
)
