/*
 * Four extra product fields, each constant overriding getStringRes to return its label resource.
 * Declaration order sets the ordinals and the values() order, so adding or reordering constants
 * changes both.
 */
package nav.gov.hu.icon.ui.main.products;

import hu.gov.nav.szamlazo.R;

import app.core.DatePickerMarker;

public enum ProductExtraField implements DatePickerMarker {
    PRODUCT_CODE {
        @Override public int getStringRes() { return R.string.lbl_product_details_additional_fields_product_code; }
    },
    VTSZ_NUMBER {
        @Override public int getStringRes() { return R.string.lbl_product_extra_field_registry_infos; }
    },
    LINE_NATURE_INDICATOR {
        @Override public int getStringRes() { return R.string.lbl_line_nature_indicator_text; }
    },
    NOTE {
        @Override public int getStringRes() { return R.string.lbl_product_details_additional_fields_note; }
    }
}
