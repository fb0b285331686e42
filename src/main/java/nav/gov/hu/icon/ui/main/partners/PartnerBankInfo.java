/*
 * Two partner bank field constants, each overriding getStringRes, which DatePickerMarker requires,
 * to return its own label string resource.
 */
package nav.gov.hu.icon.ui.main.partners;

import hu.gov.nav.szamlazo.R;

import app.core.DatePickerMarker;

public enum PartnerBankInfo implements DatePickerMarker {
    IBAN_NUMBER {
        @Override public int getStringRes() { return R.string.lbl_partner_info_iban_number; }
    },
    SWIFT_CODE {
        @Override public int getStringRes() { return R.string.lbl_partner_info_swift_code; }
    }
}
