/*
 * Wraps a single untyped value, null by default, so any content fits.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class InvoiceIssueDate(
    val any: Any? = null
)
