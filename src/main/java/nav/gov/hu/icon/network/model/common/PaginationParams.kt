/*
 * Optional page and row-count values; null leaves either unspecified.
 */
package nav.gov.hu.icon.network.model.common

data class PaginationParams(
    val page: Int? = null,
    val rows: Int? = null,
)
