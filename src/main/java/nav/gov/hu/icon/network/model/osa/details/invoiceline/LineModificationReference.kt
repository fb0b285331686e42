package nav.gov.hu.icon.network.model.osa.details.invoiceline

import app.core.sj2

/**
 * Both fields may be null independently; neither implies the other is present.
 */
data class LineModificationReference(
    @sj2("lineNumberReference")
    val lineNumberReference : Int? = null,
    @sj2("lineOperation")
    val lineOperation : String? = null
)
