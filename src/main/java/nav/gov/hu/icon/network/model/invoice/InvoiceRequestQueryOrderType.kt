/*
 * Pairs a QueryParamsType with a ProductQueryParamsOrder taken from the product request package;
 * both default to null.
 */
package nav.gov.hu.icon.network.model.invoice

import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.products.request.ProductQueryParamsOrder

data class InvoiceRequestQueryOrderType(val type: QueryParamsType?=null,val order: ProductQueryParamsOrder?=null)
