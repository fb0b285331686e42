/*
 * Holds nullable request and item counts, with the same fields as Uncompressed but as a separate
 * type.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission

data class TotalUncompressedRequests(
    val requestCount: Int? = null,
    val itemsWithinRequest: Int? = null
)
