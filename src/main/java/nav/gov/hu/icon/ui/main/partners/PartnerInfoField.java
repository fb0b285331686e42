/*
 * Three extra partner fields, each returning its label's string resource through getStringRes.
 * Declaration order fixes the ordinals and the values() order, so reordering constants changes any
 * list built from values().
 */
package nav.gov.hu.icon.ui.main.partners;

import hu.gov.nav.szamlazo.R;

import app.core.DatePickerMarker;

public enum PartnerInfoField implements DatePickerMarker {
    PARTNER_CODE {
        @Override public int getStringRes() { return R.string.lbl_partner_info_partner_code; }
    },
    OTHER_COUNTRY_VAT_NUMBER {
        @Override public int getStringRes() { return R.string.lbl_partner_info_other_country_vat_number; }
    },
    THIRD_WORLD_COUNTRY_VAT_NUMBER {
        @Override public int getStringRes() { return R.string.lbl_partner_info_third_world_country_vat_number; }
    }
}
