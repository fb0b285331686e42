/*
 * Pad statuses, each giving its display string resource through ItemKind.stringRes; in
 * InvoicePadKt, only CLOSED excludes a pad from creation, so EMPTY and OPEN pads pass.
 */
package nav.gov.hu.icon.network.model.osz.invoicepad

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class InvoicePadStatus : ItemKind {
    EMPTY {
        override val stringRes: Int
            get() = R.string.invoice_pad_status_empty
    },
    OPEN {
        override val stringRes: Int
            get() = R.string.invoice_pad_status_open
    },
    CLOSED {
        override val stringRes: Int
            get() = R.string.invoice_pad_status_closed
    },
}
