/*
 * Same two constants and label resources as DiscountCalculator.DiscountType, but a separate type,
 * so values of one are not values of the other.
 */
package nav.gov.hu.icon.ui.main.products;

import hu.gov.nav.szamlazo.R;

import app.core.ItemKind;

public enum ProductDiscountType implements ItemKind {
    PERCENT { @Override public int getStringRes() { return R.string.lbl_discount_type_percent; } },
    SUM { @Override public int getStringRes() { return R.string.lbl_discount_type_amount; } }
}
