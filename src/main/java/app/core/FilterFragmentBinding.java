/*
 * Data binding for a filter screen with a toolbar header, a RecyclerView and a button, and no
 * variables or observed fields. The constructor maps the inflated views into a four-slot array,
 * passes slots 1 to 3 to FragmentDateFilterBinding and keeps slot 0 as the root layout.
 * mDirtyFlags, guarded by this, tracks whether a rebind is pending.
 */
package app.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public class FilterFragmentBinding extends FragmentDateFilterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array; slot 0 is the root, which is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filterToolbar, 1);
        sViewsWithIds.put(R.id.filterRecyclerView, 2);
        sViewsWithIds.put(R.id.filterButton, 3);
    }

    public final LinearLayout filterRootLayout;

    /**
     * Starting at -1 marks every bit dirty until executeBindings() clears them.
     */
    public long mDirtyFlags = -1L;

    public FilterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header is bound only when slot 1 holds a view; otherwise null is passed.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (RecyclerView) bindings[2], bindings[1] != null ? FilterHeaderBinding.bind((View) bindings[1]) : null);

        this.filterRootLayout = (LinearLayout) bindings[0];
        this.filterRootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a first rebind, after which executeBindings sets the
        // flag back to 0.
        invalidateAll();
    }

    // Nothing is bound here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // True while any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and asks for a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any variableId is rejected by returning false.
        return false;
    }
}
