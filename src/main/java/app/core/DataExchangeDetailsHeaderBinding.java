/*
 * Looks up the three name-value fields of the header layout and wires them into the base binding.
 * There are no variables or observed fields, so binding and rebinding have nothing to apply.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;

/** The data_exchange_details_header layout's binding implementation: it only looks up the views (no bound variables). */
public class DataExchangeDetailsHeaderBinding extends DataExchangeHeaderBinding {
    /**
     * Maps each field's view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.creationDateField, 1);
        sViewsWithIds.put(R.id.creatorField, 2);
        sViewsWithIds.put(R.id.idField, 3);
    }

    public DataExchangeDetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed: the root plus the three fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DataExchangeDetailsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0, (NameValueField) bindings[1], (NameValueField) bindings[2],
                (NameValueField) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This only requests a rebind, and executeBindings is empty, so nothing changes on screen.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There is never anything to bind, so nothing is ever pending.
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
        // Every variable is refused, because the layout declares none.
        return false;
    }
}
