package nav.gov.hu.icon.network.model.osa.details.v1

import app.core.sj2

/**
 * Callers must treat a null line list separately from an empty one.
 */
data class InvoiceLines(
    @sj2("line")
    val line: List<LineItem>? = null
)
