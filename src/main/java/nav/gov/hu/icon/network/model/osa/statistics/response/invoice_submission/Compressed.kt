/*
 * Holds a request count and an item count, and either may be null.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

data class Compressed(
    val requestCount: Int? = null,
    val itemsWithinRequest: Int? = null
)
