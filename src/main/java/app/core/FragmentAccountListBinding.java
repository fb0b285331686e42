/*
 * Builds the account list screen's binding by collecting its views in one pass over the view tree
 * and handing them to AccountsListBinding. The static id map decides where each found view lands
 * in the array, and the private constructor unpacks that array by index. The binding accepts no
 * variables, so the methods below do nothing and report no pending work.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/** The fragment_account_list layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentAccountListBinding extends AccountsListBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why the array has 8 slots for 7 ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.navLogo, 2);
        sViewsWithIds.put(R.id.newAccountButton, 3);
        sViewsWithIds.put(R.id.oszLogo, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.secondaryButton, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public FragmentAccountListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the map above; for example, bindings[3] is the view with id
        // newAccountButton, cast to MaterialButton.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (MaterialButton) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5],
                (MaterialButton) bindings[6], (MaterialToolbar) bindings[7]);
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
