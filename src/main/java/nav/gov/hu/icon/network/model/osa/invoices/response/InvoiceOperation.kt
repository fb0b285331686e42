/*
 * Defines the four invoice operations. Each has its wire string and its own string resource for
 * display through ItemKind.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class InvoiceOperation(val value: String) : ItemKind {
    CREATE("CREATE") {
        override val stringRes get(): Int = R.string.invoice_operation_create
    },
    MODIFY("MODIFY") {
        override val stringRes get(): Int = R.string.invoice_operation_modify
    },
    STORNO("STORNO") {
        override val stringRes get(): Int = R.string.invoice_operation_storno
    },
    ANNUL("ANNUL") {
        override val stringRes get(): Int = R.string.invoice_operation_annul
    };

    /**
     * Declared abstract, so every constant must supply its own resource id.
     */
    abstract override val stringRes: Int
}
