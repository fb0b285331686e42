/*
 * Binds the invoice date filter dialog layout: the constructor finds the root and seven views by
 * id through mapBindings and passes them to the generated superclass. It declares no binding
 * variables, so setVariable and onFieldChange return false and executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class FilterFormBinding extends OszInvoiceDateFilterDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so a new binding reports pending bindings; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // No included layouts; sViewsWithIds maps each view id to its slot in the views array,
        // leaving slot 0 for the root container.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        FilterFormBinding.sViewsWithIds.put(R.id.issueDateButton, 2);
        FilterFormBinding.sViewsWithIds.put(R.id.fulfillmentDateButton, 3);
        FilterFormBinding.sViewsWithIds.put(R.id.dueDateButton, 4);
        FilterFormBinding.sViewsWithIds.put(R.id.deliveryPeriodButton, 5);
        FilterFormBinding.sViewsWithIds.put(R.id.accountingDeliveryButton, 6);
        FilterFormBinding.sViewsWithIds.put(R.id.submitFilterButton, 7);
    }

    public FilterFormBinding(final DataBindingComponent markerInterface, final View view) {
        // Eight slots cover the root plus the seven ids registered above.
        this(markerInterface, view, ViewDataBinding.mapBindings(markerInterface, view, 8, FilterFormBinding.sIncludes, FilterFormBinding.sViewsWithIds));
    }

    public FilterFormBinding(final DataBindingComponent markerInterface, final View view, final Object[] array) {
        // Slots are passed in the superclass's parameter order, not slot order; the toolbar in
        // slot 1 is wrapped by ViewBindingHelper only when it was found, otherwise null is passed.
        super(markerInterface, view, 0, (TwoLineButton) array[6], (DateIntervalField) array[5], (DateIntervalField) array[4], (DateIntervalField) array[3], (DateIntervalField) array[2], (LinearLayout) array[0], (MaterialButton) array[7], (array[1] != null) ? ViewBindingHelper.bind((View) array[1]) : null);
        // Clears the container's tag, then setRootTag registers this binding on the root view and
        // invalidateAll schedules the first rebind.
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        return false;
    }
}
