package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.NameAlias

/**
 * Both fields default to null, and the aliases match the property names exactly.
 */
data class LineModificationReference(

    @NameAlias("lineNumberReference")
    val lineNumberReference: Int? = null,

    @NameAlias("lineOperation")
    val lineOperation: String? = null,
)
