/*
 * Lists two name forms, full and short, each giving through ItemKind the Android string resource
 * for its label.
 */
package nav.gov.hu.icon.network.model.osz.issuer.response

import androidx.annotation.StringRes

import hu.gov.nav.szamlazo.R

import app.core.ItemKind

enum class UsedNameType : ItemKind {
    NAME {
        override val stringRes: Int @StringRes get() = R.string.lbl_profile_used_name_full_name
    },
    SHORTNAME {
        override val stringRes: Int @StringRes get() = R.string.lbl_profile_used_name_short_name
    };
}
