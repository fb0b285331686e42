/*
 * Pairs an optional sort direction with an optional sort key; both default to null, and the class
 * is Java Serializable.
 */
package nav.gov.hu.icon.network.model.common

import java.io.Serializable

data class QueryParamsItem(
    val type: QueryParamsType? = null,
    val order: QueryParamsOrder? = null
) : Serializable
