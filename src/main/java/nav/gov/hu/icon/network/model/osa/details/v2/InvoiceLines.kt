/*
 * Wraps an optional list of line items, null when none is given.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceLines(
    val line: List<LineItem>? = null
)
