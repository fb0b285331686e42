/*
 * Finds the list, refresh, search, button and feedback views of the partner list layout and passes
 * them to the parent. The layout binds no data, so the hooks are empty and setVariable always
 * returns false.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.BadgeButton;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.SearchTextField;

/** The fragment_partners layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentPartnersBinding extends PartnerListBinding {
    /**
     * Slots follow this put order. applyButton (8) and searchTextField (9) come last, which is why
     * the constructor below does not pass the slots in ascending order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.emptyViewFiltered, 2);
        sViewsWithIds.put(R.id.floatingButton, 3);
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.sortButton, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(R.id.applyButton, 8);
        sViewsWithIds.put(R.id.searchTextField, 9);
    }

    public FragmentPartnersBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPartnersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slot 8 goes first as a
        // BadgeButton and slot 9 comes before slot 7. Reordering by slot number would silently
        // swap the two BadgeButton views in slots 8 and 6, and would fail to compile for the
        // others.
        super(bindingComponent, root, 0, (BadgeButton) bindings[8], (FeedbackView) bindings[1], (FeedbackView) bindings[2],
                (ExtendedFloatingActionButton) bindings[3], (ProgressBar) bindings[4],
                (RecyclerView) bindings[5], (BadgeButton) bindings[6], (SearchTextField) bindings[9], (SwipeRefreshLayout) bindings[7]);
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
