/*
 * Binds the total-due layout's views into the fields of TotalDueDialogBinding. mapBindings fills a
 * seven-slot array using the indices in sViewsWithIds, and the constructor casts each slot to its
 * view type and passes it up, keeping the root ConstraintLayout from slot 0. No variables or
 * observable fields are bound, so the dirty-flag cycle only marks the binding pending and then
 * clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.TextField;

public class FragmentTotalDueBinding extends TotalDueDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids use
     * slots 1 to 6, and mapBindings is given 7 as the array size.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalDueToolbar, 1);
        sViewsWithIds.put(R.id.guideLine, 2);
        sViewsWithIds.put(R.id.originalFinalSum, 3);
        sViewsWithIds.put(R.id.restoreButton, 4);
        sViewsWithIds.put(R.id.newFinalSum, 5);
        sViewsWithIds.put(R.id.saveFinalSum, 6);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * runs; invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Nothing is bound, so executing the bindings only clears the flags, under the same lock
        // that hasPendingBindings reads them with.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public FragmentTotalDueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentTotalDueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the toolbar, is wrapped by ViewBindingHelper.bind and becomes null when that
        // slot is empty; the other slots are cast directly to their view types.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (TextField) bindings[5]
            , (NameValueField) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[6]
            , bindings[1] != null ? ViewBindingHelper.bind((View) bindings[1]) : null
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared first, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and asks for a rebind, so its first frame runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id and reports false for each.
        return false;
    }
}
