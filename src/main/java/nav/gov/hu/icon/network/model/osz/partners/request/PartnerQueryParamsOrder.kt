/*
 * Lists the sort keys offered for partner queries; each constant implements QueryParamsOrder by
 * supplying the string resource for its display label.
 */
package nav.gov.hu.icon.network.model.osz.partners.request

import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.QueryParamsOrder

enum class PartnerQueryParamsOrder : QueryParamsOrder {
    NAME {
        override val stringRes get(): Int = R.string.partner_query_order_name
    },
    SHORTNAME {
        override val stringRes get(): Int = R.string.partner_query_order_shortname
    },
    CUSTOM_IDENTIFIER {
        override val stringRes get(): Int = R.string.partner_query_order_custom_code
    }
}
