/*
 * Binds the list_group_header_item layout when it has nothing to update. The public constructor
 * collects the root view, and the private one tags it and requests a rebind. Every binding hook
 * then does nothing or returns false, so the views keep what the layout set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.R;

/** The list_group_header_item layout's binding implementation: it only looks up the views (no bound variables). */
public class ListGroupHeaderItemBindingImpl extends ListGroupHeaderItemBinding {
    /**
     * With no id map, mapBindings picks out no child views by id, so only the root view is
     * collected.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ListGroupHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 1 makes mapBindings return a one-element array whose element 0 is the
        // root view that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ListGroupHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange is
        // never needed.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root so that a later DataBindingUtil.bind on the same view finds this binding.
        setRootTag(root);
        // The rebind this schedules runs the empty executeBindings, so it changes no view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are never pending changes to report, because no variable can be set.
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
        // Returning false rejects every variable id, so callers setting a layout variable get a
        // refusal.
        return false;
    }
}
