/*
 * Lists the kinds a line can have, each giving its label string resource. NONE marks the unset
 * choice, and getSelectable returns the other three in declaration order for choosers that must
 * not offer NONE.
 */
package nav.gov.hu.icon.ui.main.createInvoice

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class LineNatureIndicator2: ItemKind {
    NONE {
        override val stringRes get(): Int = R.string.templates_none
    },
    PRODUCT {
        override val stringRes get(): Int = R.string.lbl_line_nature_indicator_product
    },
    SERVICE {
        override val stringRes get(): Int = R.string.lbl_line_nature_indicator_service
    },
    OTHER {
        override val stringRes get(): Int = R.string.lbl_line_nature_indicator_other
    };

    companion object {
        fun getSelectable(): Array<LineNatureIndicator2> {
            return values().filter { it != NONE }.toTypedArray()
        }
    }

}
