/*
 * Defines the sort options for product queries as a QueryParamsOrder. Each constant supplies an
 * Android string resource id through stringRes, which gives the label to show for that option.
 * Besides the product fields, the constants include invoice dates, invoice amounts, invoice number
 * and creation date, and these take their labels from invoice and data-exchange string resources.
 */
package nav.gov.hu.icon.network.model.osz.products.request

import hu.gov.nav.szamlazo.R

import nav.gov.hu.icon.network.model.common.QueryParamsOrder

enum class ProductQueryParamsOrder : QueryParamsOrder {
    /**
     * Each constant overrides the getter in its own body, so the label id is chosen per constant
     * and not passed in a constructor.
     */
    NAME {
        override val stringRes get(): Int {
            return R.string.product_query_order_name
        }
    },
    NET_PRICE {
        override val stringRes get(): Int {
            return R.string.product_query_order_net
        }
    },
    GROSS_PRICE {
        override val stringRes get(): Int {
            return R.string.product_query_order_gross
        }
    },
    UNIT_OF_MEASURE {
        override val stringRes get(): Int {
            return R.string.product_query_order_unit_of_measure
        }
    },
    UNIT_OF_MEASURE_OWN {
        override val stringRes get(): Int {
            return R.string.product_query_order_unit_of_measure_own
        }
    },
    VAT_RATE {
        override val stringRes get(): Int {
            return R.string.product_query_order_vat
        }
    },
    REGISTRY_TYPE {
        override val stringRes get(): Int {
            return R.string.product_query_order_registry_type
        }
    },
    REGISTRY_NUMBER {
        override val stringRes get(): Int {
            return R.string.product_query_order_registry_number
        }
    },
    CURRENCY {
        override val stringRes get(): Int {
            return R.string.product_query_order_currency
        }
    },
    CUSTOM_IDENTIFIER {
        override val stringRes get(): Int {
            return R.string.product_query_order_custom_identifier
        }
    },
    /**
     * From here on the constants reuse labels defined for invoice and data-exchange lists, so
     * changing those strings also changes these labels.
     */
    INVOICE_ISSUE_DATE {
        override val stringRes get(): Int {
            return R.string.lbl_osz_invoice_sort_customer_issue_date
        }
    },
    CREATION_DATE {
        override val stringRes get(): Int {
            return R.string.data_exchange_query_order_creation_date
        }
    },
    INVOICE_NUMBER {
        override val stringRes get(): Int {
            return R.string.osz_invoices_query_order_invoice_number
        }
    },
    INVOICE_DELIVERY_DATE {
        override val stringRes get(): Int {
            return R.string.osz_invoices_query_order_delivery_date
        }
    },
    INVOICE_NET_AMOUNT {
        override val stringRes get(): Int {
            return R.string.lbl_osz_invoice_sort_customer_net_amount
        }
    },
    INVOICE_VAT_AMOUNT_HUF {
        override val stringRes get(): Int {
            return R.string.lbl_osz_invoice_sort_customer_vat_amount
        }
    };

    /**
     * Declaring stringRes abstract here makes the compiler require a body with its own label id
     * for every constant, including any new one.
     */
    abstract override val stringRes: Int
}
