/*
 * Eleven invoice operations, each mapped to the string resource id of its label. Most labels come
 * from the lbl_agg_invoice_type group, so the same resources back InvoiceType2.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import app.core.SerializableValue;

public enum InvoiceOperation2 implements SerializableValue {
    /**
     * STANDARD is shown with the "original" label, the same resource as InvoiceType2.ORIGINAL.
     */
    STANDARD() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_original; }
    },
    ORIGINAL_CORRECTED() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_original_corrected; }
    },
    ORIGINAL_STORNOD() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_original_stornod; }
    },
    PREPAYMENT() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_prepayment; }
    },
    PREPAYMENT_CORRECTED() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_prepayment_corrected; }
    },
    PREPAYMENT_STORNOD() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_prepayment_stornod; }
    },
    STORNO() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_storno; }
    },
    OFFLINE_STORNO() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_offline_storno; }
    },
    /**
     * Declared before OFFLINE_CORRECTION here, the reverse of InvoiceType2, so ordinals and
     * values() order differ between the two enums.
     */
    CORRECTION() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_correction; }
    },
    OFFLINE_CORRECTION() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_offline_correction; }
    },
    /**
     * The only constant whose label comes from the invoice categories group rather than the
     * lbl_agg_invoice_type group.
     */
    PROFORMA() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_proforma; }
    },
    ;

    @Override
    public abstract int getStringRes();
}
