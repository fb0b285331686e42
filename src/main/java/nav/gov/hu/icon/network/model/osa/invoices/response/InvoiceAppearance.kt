/*
 * Lists the ways an invoice can appear, each with a string value and a label resource, plus a
 * comparator that sorts appearance names by declaration order.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class InvoiceAppearance(val value: String) :ItemKind{
    PAPER("PAPER") {
        override val stringRes get() = R.string.lbl_invoice_type_paper_invoice
    },

    ELECTRONIC("ELECTRONIC") {
        override val stringRes get() = R.string.lbl_invoice_type_electronic_invoice
    },

    EDI("EDI") {
        override val stringRes get() = R.string.lbl_invoice_type_edi_invoice
    },

    UNKNOWN("UNKNOWN") {
        override val stringRes get() = R.string.lbl_invoice_type_unknown_invoice
    }



    ;

    companion object {
        // Orders names by declaration order of the matching constants; unknown names compare as equal
        val comparator = Comparator<String> { a, b ->
            val valueA = values().find { it.name == a }
            val valueB = values().find { it.name == b }

            // Example: "EDI" against "PAPER" compares ordinal 2 with 0 and gives a positive
            // result, so PAPER sorts first; "EDI" against an unmatched name gives 0.
            if (valueA != null && valueB != null) {
                valueA.compareTo(valueB)
            } else {
                0
            }
        }
    }
}
