/*
 * The two invoice forms, paper and electronic, each returning the string resource id of its label
 * through its own override.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import app.core.ItemKind;

public enum InvoiceForm implements ItemKind {

    PAPER_INVOICE() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_type_paper_invoice; }
    },
    E_INVOICE() {
        @Override public int getStringRes( ){ return R.string.lbl_invoice_type_e_invoice; }
    },
    ;

    @Override
    public abstract int getStringRes();
}
