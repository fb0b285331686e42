package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * Each measure is optional; null means "not given", which is distinct from zero.
 */
data class Vehicle(
    @NameAlias("kms")
    val kms: Int? = null,
    @NameAlias("enginePower")
    val enginePower: Int? = null,
    @NameAlias("engineCapacity")
    val engineCapacity: Int? = null
)
