/*
 * Holds an optional request id and timestamp string, both defaulting to null.
 */
package nav.gov.hu.icon.network.model.invoice

data class Context(
    val requestId: String? = null,
    val timestamp: String? = null
)
