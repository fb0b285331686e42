/*
 * Binds the share-invoice layout's views into AppBarBinding. mapBindings fills a seven-slot array
 * using sViewsWithIds, and the constructor casts the slots and hands them up, keeping the root
 * CoordinatorLayout from slot 0. Because no variables or observable fields are bound, the dirty
 * flags only track whether executeBindings has run since the last invalidateAll.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public class ShareInvoiceBinding extends AppBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the six child views; slot 0 belongs to the root, which is why
        // mapBindings is given 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.shareButton, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.qrCode, 6);
    }
    public final CoordinatorLayout rootLayout;
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Only resets the flags, under the lock that hasPendingBindings also takes.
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

    public ShareInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShareInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not in slot order: slots 1, 5, 4,
        // 6, 3, then 2. Any change to sViewsWithIds must change these indices and casts to match.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (ImageView) bindings[6]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the binding starts out pending.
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
        // No variable id is accepted; the call reports false for each.
        return false;
    }
}
