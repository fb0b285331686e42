/*
 * Eleven invoice types, each returning the string resource id of its label. Companion mimics a
 * static holder and yields the types a user may pick, which excludes PROFORMA. The labels match
 * InvoiceOperation2 one to one, with ORIGINAL in place of STANDARD.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemKind;

public enum InvoiceType2 implements ItemKind {

    ORIGINAL() {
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
    OFFLINE_CORRECTION() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_offline_correction; }
    },
    CORRECTION() {
        @Override public int getStringRes( ){ return R.string.lbl_agg_invoice_type_correction; }
    },
    /**
     * Label borrowed from the invoice categories group; getSelectable filters this constant out.
     */
    PROFORMA() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_categories_proforma; }
    },

    ;

    /**
     * A single shared instance, reached as InvoiceType2.Companion.getSelectable().
     */
    public static final Companion Companion = new Companion();

    @Override
    public abstract int getStringRes();

    public static final class Companion {
        /** @return all invoice types except {@code PROFORMA} */
        public final List<InvoiceType2> getSelectable( ){
            InvoiceType2[] invoiceTypes = InvoiceType2.values();
            ArrayList<InvoiceType2> list = new ArrayList<>();
            for (InvoiceType2 invoiceType : invoiceTypes) {
                if (invoiceType != InvoiceType2.PROFORMA) {
                    list.add(invoiceType);
                }
            }
            return list;
        }
    }
}
