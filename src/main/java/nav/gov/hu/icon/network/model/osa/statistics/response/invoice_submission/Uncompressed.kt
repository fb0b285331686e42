/*
 * Holds a nullable request count and a nullable item count, and both default to null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

data class Uncompressed(
    val requestCount: Int? = null,
    val itemsWithinRequest: Int? = null
)
