/*
 * Lists the registry types a product can have, each overriding the ItemKind stringRes getter to
 * return its own string resource id for display; NONE reuses the templates' none label.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class RegistryType : ItemKind {
    NONE {
        override val stringRes get(): Int = R.string.templates_none
    },
    VTSZ {
        override val stringRes get(): Int = R.string.lbl_product_extra_field_registry_type_vtsz
    },
    SZJ {
        override val stringRes get(): Int = R.string.lbl_product_extra_field_registry_type_szj
    },
    TESZOR {
        override val stringRes get(): Int = R.string.lbl_product_extra_field_registry_type_teszor
    };

    companion object {
        /**
         * Filters values() against NONE and keeps declaration order, so it returns [VTSZ, SZJ,
         * TESZOR]; a new array is built on each call.
         */
        fun valuesWithoutNone(): Array<RegistryType> = values().filter { it != NONE }.toTypedArray()
    }
}
