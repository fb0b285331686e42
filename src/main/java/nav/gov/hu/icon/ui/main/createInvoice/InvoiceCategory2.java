/*
 * Invoice categories offered when creating an invoice: standard, prepayment, offline storno and
 * offline correction. Each constant returns the string resource id of its label.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import app.core.SerializableValue;

public enum InvoiceCategory2 implements SerializableValue {
    STANDARD() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_create_standard; }
    },
    PREPAYMENT() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_prepayment; }
    },
    OFFLINE_STORNO() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_offline_storno; }
    },
    OFFLINE_CORRECTION() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_offline_correction; }
    },
    ;

    /**
     * Abstract, so every constant must override it with its own label resource.
     */
    @Override
    public abstract int getStringRes();
}
