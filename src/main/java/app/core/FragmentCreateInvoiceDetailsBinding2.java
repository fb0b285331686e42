/*
 * Fills the invoice details binding by finding six views in one pass over the view tree and
 * passing them, by array index, to the parent's constructor.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_create_invoice_details layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentCreateInvoiceDetailsBinding2 extends FragmentCreateInvoiceDetailsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Field names differ from the ids. The view with id invoiceCurrenciesField becomes
        // currencyTitle, invoiceLanguageField becomes languageTitle and invoicePaymentMethodField
        // becomes paymentMethodTitle. invoicePadLabel becomes invoicePadText, and invoiceTypeLabel
        // becomes invoiceCategoryTitle.
        sViewsWithIds.put(R.id.decimalInputField, 1);
        sViewsWithIds.put(R.id.invoiceCurrenciesField, 2);
        sViewsWithIds.put(R.id.invoiceLanguageField, 3);
        sViewsWithIds.put(R.id.invoicePaymentMethodField, 4);
        sViewsWithIds.put(R.id.invoicePadLabel, 5);
        sViewsWithIds.put(R.id.invoiceTypeLabel, 6);
    }

    public FragmentCreateInvoiceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentCreateInvoiceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextField) bindings[1], (TwoLineButton) bindings[2], (TwoLineButton) bindings[3],
                (TwoLineButton) bindings[4], (TwoLineButton) bindings[5], (TwoLineButton) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
