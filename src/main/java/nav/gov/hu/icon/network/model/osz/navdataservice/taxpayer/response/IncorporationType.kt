/*
 * Two incorporation kinds, each meeting ItemKind by returning its own label id from a stringRes
 * getter, so a value can be displayed directly.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class IncorporationType : ItemKind {

    ORGANIZATION {
        override val stringRes get(): Int {
            return R.string.lbl_taxpayer_incorporation_type_organization
        }
    },
    SELF_EMPLOYED {
        override val stringRes get(): Int {
            return R.string.lbl_taxpayer_incorporation_type_self_employed
        }
    };
}
