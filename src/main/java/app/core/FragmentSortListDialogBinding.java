/*
 * Binding for the sort list dialog layout. A static table maps three view ids to slots 1 to 3, and
 * the constructor has mapBindings fill a four-slot array whose slot 0 is the root. The slots are
 * cast to the apply button and the recycler view, the toolbar slot is wrapped by
 * ViewBindingHelper, and all three go to the SortBinding constructor. With no variables, the
 * rebind hooks do nothing.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/** The fragment_sort_list_dialog layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentSortListDialogBinding extends SortBinding {
    /**
     * Maps each view id to its index in the bindings array. These indices must match the casts in
     * the private constructor: applyButton to 1, recyclerView to 2, toolbar to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public FragmentSortListDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSortListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is null-checked so that ViewBindingHelper.bind is called only when that
        // view was found. The button and recycler casts pass a null slot through unchanged.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (RecyclerView) bindings[2],
                bindings[3] != null ? ViewBindingHelper.bind((View) bindings[3]) : null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only requests a rebind; executeBindings is empty, so nothing on screen is updated.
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
