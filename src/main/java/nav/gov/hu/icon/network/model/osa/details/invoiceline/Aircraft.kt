package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.NameAlias

/**
 * Every field is optional, and each NameAlias value matches its property name exactly.
 */
data class Aircraft(
    @field:NameAlias("airCargo")
    val airCargo: Boolean? = null,
    @field:NameAlias("takeOffWeight")
    val takeOffWeight: Int? = null,
    @field:NameAlias("operationHours")
    val operationHours: Int? = null,
)
