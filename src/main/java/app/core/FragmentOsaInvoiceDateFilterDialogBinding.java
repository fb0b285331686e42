/*
 * Finds the apply button and the two date-interval views of the invoice-date filter dialog and
 * passes them to the parent constructor. Nothing is bound to data, so the hooks are empty and no
 * variable is accepted.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

/** The fragment_osa_invoice_date_filter_dialog layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentOsaInvoiceDateFilterDialogBinding extends OsaInvoiceDateFilterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must agree with the casts in the private constructor: slot 1 becomes a
        // MaterialButton, and slots 2 and 3 become DateIntervalField. A view of another class
        // under one of these ids throws ClassCastException there.
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.fulfillmentDateButton, 2);
        sViewsWithIds.put(R.id.issueDateButton, 3);
    }

    public FragmentOsaInvoiceDateFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 4 is the three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOsaInvoiceDateFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (DateIntervalField) bindings[2],
                (DateIntervalField) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a rebind that finds nothing to do, because executeBindings is empty.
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
        return false;
    }
}
