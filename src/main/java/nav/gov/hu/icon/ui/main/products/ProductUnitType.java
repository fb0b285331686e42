/*
 * Two constants, NET_UNIT and GROSS_UNIT, each returning its label string resource through the
 * getStringRes override that ItemKind requires.
 */
package nav.gov.hu.icon.ui.main.products;

import hu.gov.nav.szamlazo.R;

import app.core.ItemKind;

public enum ProductUnitType implements ItemKind {
    NET_UNIT { @Override public int getStringRes() { return R.string.lbl_product_unit_type_net; } },
    GROSS_UNIT { @Override public int getStringRes() { return R.string.lbl_product_unit_type_gross; } }
}
