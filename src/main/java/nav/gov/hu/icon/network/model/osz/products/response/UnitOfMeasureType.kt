/*
 * Enumerates the units of measure, each overriding the ItemKind stringRes getter to return the
 * string resource id of its label. NONE shares the templates' none label with RegistryType. A
 * companion helper returns every unit except NONE, in declaration order.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class UnitOfMeasureType : ItemKind {
    /**
     * NONE is declared first, so its ordinal is 0; moving constants changes their ordinals and the
     * order valuesWithoutNone returns.
     */
    NONE {
        override val stringRes get(): Int = R.string.templates_none
    },
    PIECE {
        override val stringRes get(): Int = R.string.lbl_unit_type_piece
    },
    KILOGRAM {
        override val stringRes get(): Int = R.string.lbl_unit_type_kilogram
    },
    TON {
        override val stringRes get(): Int = R.string.lbl_unit_type_ton
    },
    KWH {
        override val stringRes get(): Int = R.string.lbl_unit_type_kwh
    },
    DAY {
        override val stringRes get(): Int = R.string.lbl_unit_type_day
    },
    HOUR {
        override val stringRes get(): Int = R.string.lbl_unit_type_hour
    },
    MINUTE {
        override val stringRes get(): Int = R.string.lbl_unit_type_minute
    },
    MONTH {
        override val stringRes get(): Int = R.string.lbl_unit_type_month
    },
    LITER {
        override val stringRes get(): Int = R.string.lbl_unit_type_liter
    },
    KILOMETER {
        override val stringRes get(): Int = R.string.lbl_unit_type_kilometer
    },
    CUBIC_METER {
        override val stringRes get(): Int = R.string.lbl_unit_type_cubicmeter
    },
    METER {
        override val stringRes get(): Int = R.string.lbl_unit_type_meter
    },
    LINEAR_METER {
        override val stringRes get(): Int = R.string.lbl_unit_type_linearmeter
    },
    CARTON {
        override val stringRes get(): Int = R.string.lbl_unit_type_carton
    },
    PACK {
        override val stringRes get(): Int = R.string.lbl_unit_type_pack
    },
    /**
     * OWN is currently the last constant; any constant added after it also shows up at the end of
     * valuesWithoutNone.
     */
    OWN {
        override val stringRes get(): Int = R.string.lbl_unit_type_own
    };

    companion object {
        /**
         * Compares each of the 17 constants with NONE and keeps 16, PIECE first and OWN last; the
         * array is rebuilt on every call.
         */
        fun valuesWithoutNone(): Array<UnitOfMeasureType> = values().filter { it != NONE }.toTypedArray()
    }
}
