/*
 * One sort entry; both fields default to null, so either can be omitted.
 */
package nav.gov.hu.icon.network.model.osa.invoices.request

data class QueryOrdersItem(
    val type: String? = null,
    val order: String? = null
)
