package nav.gov.hu.icon.network.model.osa.details.v2

import app.core.NameAlias

/**
 * Both fields default to null, so either may be omitted independently.
 */
data class LineModificationReference(
    @NameAlias("lineNumberReference")
    val lineNumberReference: Int? = null,
    @NameAlias("lineOperation")
    val lineOperation: String? = null
)
