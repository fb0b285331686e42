/*
 * Three price extra fields, each returning its label string resource through getStringRes, which
 * DatePickerMarker requires.
 */
package nav.gov.hu.icon.ui.main.products;

import hu.gov.nav.szamlazo.R;

import app.core.DatePickerMarker;

public enum ProductPriceExtraField implements DatePickerMarker {
    DISCOUNT {
        @Override public int getStringRes() { return R.string.lbl_product_price_additional_fields_discount; }
    },
    DEPOSIT {
        @Override public int getStringRes() { return R.string.lbl_product_price_additional_fields_deposit; }
    },
    INTERMEDIATE {
        @Override public int getStringRes() { return R.string.lbl_product_price_additional_fields_intermediate; }
    };

    /**
     * Empty holder class; it declares no members, so this field exposes nothing further.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
