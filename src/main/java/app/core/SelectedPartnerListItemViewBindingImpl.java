/*
 * Construction collects the row's views into an array by id, hands four of them to the parent, and
 * tags the root with this binding. Every later binding hook is empty or returns false. The views
 * therefore show only what the caller sets on them directly.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The selected_partner_list_item_view layout's binding implementation: it only looks up the views (no bound variables). */
public class SelectedPartnerListItemViewBindingImpl extends SelectedPartnerListItemViewBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which is why the
     * array has 5 entries for 4 ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.vatNumber, 4);
    }

    public SelectedPartnerListItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectedPartnerListItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers in sViewsWithIds; changing one without the other
        // gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (AccessibleTextView) bindings[2],
                (AccessibleTextView) bindings[3], (AccessibleTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil find this binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound, there is never pending work.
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
        // Rejects every variable id, so setting a variable has no effect on the row.
        return false;
    }
}
