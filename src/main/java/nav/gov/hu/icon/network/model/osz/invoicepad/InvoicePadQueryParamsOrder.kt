/*
 * Lists the sort fields for invoice pad queries; each constant implements QueryParamsOrder by
 * returning its Android string resource id as stringRes, and can be set as
 * InvoicePadQueryOrderType.order.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import hu.gov.nav.szamlazo.R

import nav.gov.hu.icon.network.model.common.QueryParamsOrder

enum class InvoicePadQueryParamsOrder : QueryParamsOrder {
    PREFIX {
        override val stringRes: Int
            get() = R.string.invoice_pad_order_prefix
    },
    STATUS {
        override val stringRes: Int
            get() = R.string.invoice_pad_order_status
    },
    TYPE {
        override val stringRes: Int
            get() = R.string.invoice_pad_order_type
    },
}
