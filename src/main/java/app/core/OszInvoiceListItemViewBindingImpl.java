/*
 * Finds the ten views of the issued-invoice row once, through mapBindings and the id-to-slot
 * table, and passes them to OszInvoiceListItemViewBinding. The layout declares no variables, so
 * setVariable rejects every id and there is nothing to execute on rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

/** The osz_invoice_list_item_view layout's binding implementation: it only looks up the views (no bound variables). */
public class OszInvoiceListItemViewBindingImpl extends OszInvoiceListItemViewBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these slots run
     * from 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.annulmentVerificationStatus, 1);
        sViewsWithIds.put(R.id.customerName, 2);
        sViewsWithIds.put(R.id.customerTaxNumber, 3);
        sViewsWithIds.put(R.id.dueDate, 4);
        sViewsWithIds.put(R.id.grossTotal, 5);
        sViewsWithIds.put(R.id.invoiceNumber, 6);
        sViewsWithIds.put(R.id.invoiceTags, 7);
        sViewsWithIds.put(R.id.issueDate, 8);
        sViewsWithIds.put(R.id.netTotal, 9);
        sViewsWithIds.put(R.id.statusTag, 10);
    }

    public OszInvoiceListItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OszInvoiceListItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout; a change to the table above
        // must keep these casts matching.
        super(bindingComponent, root, 0, (StatusField) bindings[1], (AccessibleTextView) bindings[2],
                (AccessibleTextView) bindings[3], (NameValueField) bindings[4],
                (AccessibleTextView) bindings[5], (AccessibleTextView) bindings[6],
                (AccessibleTextView) bindings[7], (NameValueField) bindings[8],
                (AccessibleTextView) bindings[9], (StatusField) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root, so a later DataBindingUtil.bind on it returns this
        // instance.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
