/*
 * Holds an optional type and order pair, both null by default.
 */
package nav.gov.hu.icon.network.model.invoice

data class QueryOrdersItem(

    val type: String? = null,

    val order: String? = null
)
