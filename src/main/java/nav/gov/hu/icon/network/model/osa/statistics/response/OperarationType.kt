/*
 * Lists the four operations an OperationTypeItem can carry, each giving its display string
 * resource through stringRes.
 */
package nav.gov.hu.icon.network.model.osa.statistics.response

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class OperarationType : ItemKind {
    CREATE {
        // Each constant's getter returns a fixed resource id and stores nothing.
        override val stringRes get(): Int = R.string.invoice_processing_operation_type_create
    },
    MODIFY {
        override val stringRes get(): Int = R.string.invoice_processing_operation_type_modify
    },
    STORNO {
        override val stringRes get(): Int = R.string.invoice_processing_operation_type_storno
    },
    ANNUL {
        override val stringRes get(): Int = R.string.invoice_processing_operation_type_annul
    };

    /**
     * Abstract, so any added operation must supply its own resource.
     */
    abstract override val stringRes: Int
}
