/*
 * Backs the list_account_manager_item_view binding with no variables and no observed fields, so
 * rebinding touches no view. One walk of the tree collects the root and both text views; the root
 * then doubles as the row container.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.R;

/** The list_account_manager_item_view layout's binding implementation: it only looks up the views (no bound variables). */
public class ListAccountManagerItemViewBindingImpl extends ListAccountManagerItemViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customerName, 1);
        sViewsWithIds.put(R.id.displayName, 2);
    }

    public ListAccountManagerItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root takes slot 0 and the two ids slots 1 and 2, so three slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListAccountManagerItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rowContainer is slot 0, the root itself, so the layout's root must be a LinearLayout or
        // this cast throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
