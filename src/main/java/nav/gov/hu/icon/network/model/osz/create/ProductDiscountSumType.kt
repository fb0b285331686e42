/*
 * Lists whether a discount sum is net or gross; each constant gives ItemKind the string resource
 * for its label.
 */
package nav.gov.hu.icon.network.model.osz.create

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class ProductDiscountSumType : ItemKind {
    NET {
        override val stringRes get() = R.string.lbl_discount_sum_type_net
    },
    GROSS {
        override val stringRes get() = R.string.lbl_discount_sum_type_gross
    }
}
