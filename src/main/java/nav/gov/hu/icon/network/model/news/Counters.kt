/*
 * Paging counts for a news list; each count defaults to null.
 */
package nav.gov.hu.icon.network.model.news

data class Counters(
    val itemsTotal: Int? = null,
    val pageTotal: Int? = null,
    val itemsPerPage: Int? = null,
    val itemsTo: Int? = null,
    val itemsFrom: Int? = null,
)
