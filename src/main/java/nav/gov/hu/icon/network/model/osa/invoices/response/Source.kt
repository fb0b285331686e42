/*
 * Lists the invoice sources, each with a string value and, through ItemKind, a label resource. The
 * companion's comparator sorts source names by declaration order.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class Source(val value: String) : ItemKind {

    WEB("WEB") {
        override val stringRes get() = R.string.lbl_invoice_source_web
    },
    XML("XML") {
        override val stringRes get() = R.string.lbl_invoice_source_xml
    },
    MGM("MGM") {
        override val stringRes get() = R.string.lbl_invoice_source_mgm
    },
    OPG("OPG") {
        override val stringRes get() = R.string.lbl_invoice_source_opg
    },
    OSZ("OSZ") {
        override val stringRes get() =
            R.string.lbl_invoice_source_osz
    };

    /**
     * Each constant overrides this with its own label resource.
     */
    abstract override val stringRes: Int

    companion object {
        // Orders constant names by declaration order; unknown names compare as equal.
        fun getComparator(): Comparator<String> {
            return Comparator { lhs, rhs ->
                val stateLhs = values().firstOrNull { it.name == lhs }
                val stateRhs = values().firstOrNull { it.name == rhs }
                if (stateLhs != null && stateRhs != null) {
                    // "WEB" against "OSZ" gives a negative result, because WEB is declared first
                    // and OSZ last.
                    stateLhs.compareTo(stateRhs)
                } else {
                    0
                }
            }
        }
    }
}
