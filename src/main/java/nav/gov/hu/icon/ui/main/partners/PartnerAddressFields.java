/*
 * Single constant whose getStringRes, required by DatePickerMarker, returns the additional address
 * fields label resource.
 */
package nav.gov.hu.icon.ui.main.partners;

import hu.gov.nav.szamlazo.R;

import app.core.DatePickerMarker;

public enum PartnerAddressFields implements DatePickerMarker {
    ADDITIONAL_ADDRESS_FIELDS {
        @Override public int getStringRes() { return R.string.lbl_partner_info_additional_address_fields; }
    }
}
