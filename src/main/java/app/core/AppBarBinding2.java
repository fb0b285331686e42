/*
 * Data-binding implementation for a layout with a coordinator root, an app bar holding a toolbar,
 * a nested scroll view, an instruction text and a button. The short constructor has
 * ViewDataBinding.mapBindings collect the views into an array indexed by the slots in
 * sViewsWithIds. The array constructor passes slots 1 to 5 to the superclass and keeps slot 0 as
 * the root. The layout declares no variables, so binding only moves pendingFlags between dirty and
 * clean.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public class AppBarBinding2 extends ToolbarLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0, the root, has no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout rootLayout;

    /**
     * Dirty bits, where nonzero means a rebind is due. It starts at -1 (all bits set), so a new
     * binding reports pending until executeBindings runs.
     */
    public long pendingFlags = -1L;

    public AppBarBinding2(DataBindingComponent bindingComponent, View rootView) {
        // 6 is the array length: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this only clears the dirty state, under the same lock
            // that hasPendingBindings reads it with.
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    public AppBarBinding2(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // 0 is the number of observed fields, none here. Each cast must match the view type at
        // that slot in the static block, or construction throws ClassCastException.
        super(bindingComponent, rootView, 0
                , (AppBarLayout) views[1]
                , (TextView) views[4]
                , (NestedScrollView) views[3]
                , (MaterialButton) views[5]
                , (MaterialToolbar) views[2]
        );
        this.rootLayout = (CoordinatorLayout) views[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to rootView so the binding can later be looked up from the view.
        setRootTag(rootView);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.instructionText, 4);
        sViewsWithIds.put(R.id.syncProfileButton, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }
}
