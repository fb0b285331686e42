/*
 * Data binding of a layout holding one ViewPager and no variables: the constructor maps the views
 * once into an array, hands the pager to the superclass and tags the root, while every rebind hook
 * does nothing.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import hu.gov.nav.szamlazo.R;

/** The content_view_pager_holder layout's binding implementation: it only looks up the views (no bound variables). */
public class ContentViewPagerHolderBinding extends ViewPagerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public ContentViewPagerHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: the root at 0 and the view pager at 1, as sViewsWithIds
        // records.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ContentViewPagerHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1]);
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
        // Returning false reports every variable id as unknown, since the layout declares none.
        return false;
    }
}
