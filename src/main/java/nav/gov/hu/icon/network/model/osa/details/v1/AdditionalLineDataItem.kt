package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Every field defaults to null, so any entry may be omitted.
 */
data class AdditionalLineDataItem(
    @field:NameAlias("dataValue")
    val dataValue: String? = null,

    @field:NameAlias("dataName")
    val dataName: String? = null,

    @field:NameAlias("dataDescription")
    val dataDescription: String? = null
)
