package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * A null list and an empty list stay distinct values here.
 */
data class EkaerIds(
    @NameAlias("ekaerId")
    val ekaerId: List<String>? = null,
)
