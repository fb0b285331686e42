/*
 * Pairs a query parameter type with the sort order to apply.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import nav.gov.hu.icon.network.model.common.QueryParamsType

data class QueryOrdersItem(val type: QueryParamsType, val order: Order)
