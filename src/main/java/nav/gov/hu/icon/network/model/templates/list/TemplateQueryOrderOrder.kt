/*
 * Each constant overrides BaseMarker's stringRes with its own string resource id, so every option
 * carries its display label.
 */
package nav.gov.hu.icon.network.model.templates.list

import app.core.BaseMarker
import hu.gov.nav.szamlazo.R

/**
 * Declaration order fixes ordinal and values() order, so inserting a constant shifts the ordinals
 * of all later ones.
 */
enum class TemplateQueryOrderOrder : BaseMarker {
    NAME {
        // stringRes is a getter, so the id is read on each access rather than stored.
        override val stringRes get() = R.string.templates_sort_name
    },
    CUSTOMER_NAME {
        override val stringRes get() = R.string.templates_sort_customer_name
    },
    CATEGORY {
        override val stringRes get() = R.string.templates_sort_category
    },
    NET_TOTAL {
        override val stringRes get() = R.string.templates_sort_net_total
    },
    GROSS_TOTAL {
        override val stringRes get() = R.string.templates_sort_gross_total
    },
    VAT_TOTAL {
        override val stringRes get() = R.string.templates_sort_vat_total
    },
    LAST_MOD_TIMESTAMP {
        override val stringRes get() = R.string.templates_sort_last_mod_total
    }
}
