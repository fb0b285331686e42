/*
 * Finds the list, refresh, search, badge button, feedback and collapsing app bar views of the
 * products layout and passes them to the FragmentProductsBinding constructor. The layout binds no
 * data, so every hook here is empty and setVariable always returns false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.SearchTextField;

/** The fragment_products layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentProductsBinding2 extends FragmentProductsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 are passed to the parent in this same order. A new id added here must also
        // be added to the constructor call with its cast and to the array size.
        sViewsWithIds.put(R.id.feedback1, 1);
        sViewsWithIds.put(R.id.feedback2, 2);
        sViewsWithIds.put(R.id.addButton, 3);
        sViewsWithIds.put(R.id.primaryBadgeButton, 4);
        sViewsWithIds.put(R.id.searchField, 5);
        sViewsWithIds.put(R.id.productList, 6);
        sViewsWithIds.put(R.id.secondaryBadgeButton, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.appBar, 9);
    }

    public FragmentProductsBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentProductsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 7 are both BadgeButton, and slots 1 and 2 are both FeedbackView. Swapping
        // either pair would compile yet give the parent the wrong view.
        super(bindingComponent, root, 0, (FeedbackView) bindings[1], (FeedbackView) bindings[2],
                (ExtendedFloatingActionButton) bindings[3], (BadgeButton) bindings[4],
                (SearchTextField) bindings[5], (RecyclerView) bindings[6], (BadgeButton) bindings[7],
                (SwipeRefreshLayout) bindings[8], (IconCollapsingAppBar) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a rebind; executeBindings is empty, so no view changes.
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
