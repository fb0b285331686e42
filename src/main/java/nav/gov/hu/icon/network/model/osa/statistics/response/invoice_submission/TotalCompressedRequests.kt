/*
 * Holds nullable request and item counts, with the same fields as Compressed but as a separate
 * type.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

data class TotalCompressedRequests(
    val requestCount: Int? = null,
    val itemsWithinRequest: Int? = null
)
