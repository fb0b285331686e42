/*
 * Data-binding class for the invoice pad card layout. The static id table and mapBindings locate
 * the card, its inner ConstraintLayout, the prefix, description and status texts, the action
 * button and an optional separator, and pass them to the parent view binding. It binds no
 * variables, so executeBindings only clears the dirty flags that invalidateAll sets, and
 * hasPendingBindings reports whether any are set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

public class InvoicePadBinding extends InvoicePadViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        // Values are slots in the seven-entry bindings array; slots 0 and 1, the card and the
        // ConstraintLayout, have no id entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.separator, 2);
        sparseIntArray.put(R.id.invoicePadPrefix, 3);
        sparseIntArray.put(R.id.actionButton, 4);
        sparseIntArray.put(R.id.invoicePadDescription, 5);
        sparseIntArray.put(R.id.invoicePadStatus, 6);
    }

    public InvoicePadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                hasPending = true;
            } else {
                hasPending = false;
            }
        }
        return hasPending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public InvoicePadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 can be null, in which case the parent receives no separator binding.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (AccessibleTextView) bindings[5], (AccessibleTextView) bindings[3], (AccessibleTextView) bindings[6], (MaterialCardView) bindings[0], bindings[2] != null ? ViewBindingHelper.bind((View) bindings[2]) : null);
        // Starts with every flag set; invalidateAll then sets the flags to 1 and requests a
        // rebind, so a rebind is scheduled from construction.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.root = constraintLayout;
        // Clears the tags that mapBindings read to locate these views.
        constraintLayout.setTag(null);
        this.invoicePadCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unhandled.
        return false;
    }
}
