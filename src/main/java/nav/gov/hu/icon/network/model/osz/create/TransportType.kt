/*
 * Lists the three transport kinds, each supplying its own label string resource through the
 * ItemKind stringRes property.
 */
package nav.gov.hu.icon.network.model.osz.create

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class TransportType: ItemKind {
    VEHICLE {
        override val stringRes: Int
            get() = R.string.lbl_vehicle_type_land
    },
    VESSEL {
        override val stringRes: Int
            get() = R.string.lbl_vehicle_type_vessel
    },
    AIRCRAFT {
        override val stringRes: Int
            get() = R.string.lbl_vehicle_type_aircraft
    };

    companion object {
        /**
         * VEHICLE is the default, which TransportData also uses as the initial value of its
         * transportType.
         */
        val default: TransportType
            get() = VEHICLE
    }
}
