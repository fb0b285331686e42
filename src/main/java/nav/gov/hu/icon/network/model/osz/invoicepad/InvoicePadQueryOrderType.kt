/*
 * Pairs a query parameter type with a pad sort field; both are mutable and nullable.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import nav.gov.hu.icon.network.model.common.QueryParamsType

data class InvoicePadQueryOrderType(
    var type: QueryParamsType? = null,
    var order: InvoicePadQueryParamsOrder? = null,
)
