/*
 * Binds a FragmentOszInvoicesBinding layout by finding its views through a static id-to-slot table
 * and passing the typed views to the superclass. Pending work is tracked in a single dirty flag:
 * construction and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. The layout declares no variables, so setVariable
 * and onFieldChange always return false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

public class InvoiceListBinding extends FragmentOszInvoicesBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array that the constructor reads. Slot 0
     * is not in this table; it is cast to the CoordinatorLayout, so ten ids need an 11-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.headerLayout, 2);
        VIEW_IDS.put(R.id.dateFilterButton, 3);
        VIEW_IDS.put(R.id.sortButton, 4);
        VIEW_IDS.put(R.id.filterButton, 5);
        VIEW_IDS.put(R.id.swipeRefreshLayout, 6);
        VIEW_IDS.put(R.id.recyclerView, 7);
        VIEW_IDS.put(R.id.errorView, 8);
        VIEW_IDS.put(R.id.emptyView, 9);
        VIEW_IDS.put(R.id.newInvoiceFab, 10);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the constructor
     * sets it to 1.
     */
    public long dirtyFlags = -1L;

    public InvoiceListBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the views under root and places them in an 11-element array by the slots in
        // VIEW_IDS before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, VIEW_IDS));
    }

    public InvoiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match VIEW_IDS, for example slot 3 (dateFilterButton) as
        // BadgeButton and slot 6 as SwipeRefreshLayout. A mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (BadgeButton) bindings[3],
                (FeedbackView) bindings[9], (FeedbackView) bindings[8], (BadgeButton) bindings[5],
                (LinearLayout) bindings[2], (ExtendedFloatingActionButton) bindings[10],
                (RecyclerView) bindings[7], (BadgeButton) bindings[4], (SwipeRefreshLayout) bindings[6],
                (IconCollapsingAppBar) bindings[1]);
        rootLayout.setTag(null);
        // Tags root with this binding after the root layout's own tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once every view field is set.
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        // The lock on this guards dirtyFlags against a concurrent invalidateAll. Nothing is bound
        // here beyond resetting the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // Whether any bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    // The layout binds no variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is reported as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
