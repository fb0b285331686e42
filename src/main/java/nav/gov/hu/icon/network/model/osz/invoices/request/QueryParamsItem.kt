package nav.gov.hu.icon.network.model.osz.invoices.request

import nav.gov.hu.icon.network.model.common.QueryParamsType

/**
 * Contains type and order params
 */
data class QueryParamsItem(
    val type: QueryParamsType? = null,
    val order: QueryParamsOrder? = null
)
