/*
 * Builds the action list dialog's binding from a header view and a RecyclerView, found in one pass
 * over the view tree, and hands both to ActionsDialogBinding.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

/** The fragment_action_list_dialog layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentActionListDialogBinding extends ActionsDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentActionListDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentActionListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot may be null when no view with id header is found. A Header is built
        // around that view only when it is present, and the parent gets null otherwise; the
        // RecyclerView is cast as it is.
        super(bindingComponent, root, 0,
                bindings[1] != null ? new Header((View) bindings[1]) : null,
                (RecyclerView) bindings[2]);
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
        // requestRebind schedules executeBindings, which is empty here, so the call leaves the
        // views as they are.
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
