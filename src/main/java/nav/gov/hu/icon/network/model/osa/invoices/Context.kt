/*
 * Holds a request identifier and a Long timestamp used as request context.
 */
package nav.gov.hu.icon.network.model.osa.invoices

data class Context(
    val requestId: String,
    val timestamp: Long
)
