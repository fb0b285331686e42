/*
 * Lists the three invoice categories, each with a string value equal to its name and a label
 * resource supplied through ItemKind.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class InvoiceCategory(val value: String):ItemKind {
    NORMAL("NORMAL"){
        override val stringRes get() = R.string.lbl_invoice_category_normal
    },

    SIMPLIFIED("SIMPLIFIED"){
        override val stringRes get() = R.string.lbl_invoice_category_simplified
    },


    AGGREGATE("AGGREGATE"){
        override val stringRes get() = R.string.lbl_invoice_category_aggregate
    },


    ;

}
