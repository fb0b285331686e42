/*
 * Lists the invoice types, each giving its own display string resource through the ItemKind
 * stringRes property.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class InvoiceType : ItemKind {
    NORMAL {
        // A getter with no backing field, so it returns the same resource id on each read.
        override val stringRes get(): Int = R.string.invoice_processing_invoice_type_normal
    },
    SIMPLIFIED {
        override val stringRes get(): Int = R.string.invoice_processing_invoice_type_simplified
    },
    AGGREGATE {
        override val stringRes get(): Int = R.string.invoice_processing_invoice_type_aggregate
    },
    UNDEFINED {
        override val stringRes get(): Int = R.string.invoice_processing_invoice_type_undefined
    };

    /**
     * Abstract, so every constant must override it and a new constant without a resource will not
     * compile.
     */
    abstract override val stringRes: Int
}
