/*
 * The only sort order is CREATION_DATE, which overrides stringRes with the resource for its label.
 */
package nav.gov.hu.icon.network.model.osa.annulment

import app.core.BaseMarker
import app.core.ItemKind

import hu.gov.nav.szamlazo.R

enum class Order : ItemKind, BaseMarker {
    CREATION_DATE {
        override val stringRes: Int = R.string.lbl_osa_technical_annulment_approval_sort_by_creation_date
    },
}
