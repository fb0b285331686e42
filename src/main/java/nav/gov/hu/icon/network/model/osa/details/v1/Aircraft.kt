package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Null means not supplied; weight and hours hold whole numbers only.
 */
data class Aircraft(
    @field:NameAlias("airCargo")
    val airCargo: Boolean? = null,

    @field:NameAlias("takeOffWeight")
    val takeOffWeight: Int? = null,

    @field:NameAlias("operationHours")
    val operationHours: Int? = null
)
