/*
 * View binding for the tax number search layout. mapBindings collects 7 views: the
 * CoordinatorLayout root at index 0 and the views at the indices in sViewsWithIds. The second
 * constructor passes them to the superclass in its parameter order. No variables are declared, so
 * binding only tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.TextField;

public class TaxNumberSearchBinding extends TaxpayerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. It is read and written under the instance lock.
     */
    public long mDirtyFlags;

    public TaxNumberSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 7 is the root plus the six indexed views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TaxNumberSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[5], (LinearLayout)bindings[2], (MaterialButton)bindings[4], (RecyclerView)bindings[6], (TextField)bindings[3], (IconCollapsingAppBar)bindings[1]);
        // Everything starts dirty, and invalidateAll then sets the flag to 1 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a rebind only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is absent here because the root occupies it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.inputContainer, 2);
        sViewsWithIds.put(R.id.taxNumber, 3);
        sViewsWithIds.put(R.id.queryButton, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false because the layout declares no variables to set.
        return false;
    }
}
