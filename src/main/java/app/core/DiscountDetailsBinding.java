/*
 * Data-binding class for the discount dialog layout. It maps the inflated view tree into eight
 * slots and hands the typed views to the superclass. It tracks only a dirty flag because it binds
 * no variables. Construction maps the views, tags the root and invalidates, which schedules
 * executeBindings; that pass only clears the flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

public class DiscountDetailsBinding extends DiscountDialogBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the mapBindings array; slot 0 is the root ConstraintLayout,
     * which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.discountToolBar, 1);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.discountOptionsView, 2);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.discountAmountLabel, 3);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.discountSumOptionsView, 4);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.originalFinalSum, 5);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.discountFinalSum, 6);
        DiscountDetailsBinding.sViewsWithIds.put(R.id.addDiscountButton, 7);
    }
    
    public DiscountDetailsBinding(final DataBindingComponent bindingComponent, final View view) {
        // 8 is the slot count: the root plus the seven ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, DiscountDetailsBinding.sIncludes, DiscountDetailsBinding.sViewsWithIds));
    }
    
    public DiscountDetailsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each slot is cast to its widget type in superclass order; slot 1 is wrapped by
        // ViewBindingHelper.bind and stays null if that view was not found.
        super(bindingComponent, view, 0, (MaterialButton)array[7], (TextField)array[3], (NameValueField)array[6], (HorizontalOptionsView)array[2], (HorizontalOptionsView)array[4], (array[1] != null) ? ViewBindingHelper.bind((View)array[1]) : null, (NameValueField)array[5], (ConstraintLayout)array[0]);
        // -1 sets every dirty bit until invalidateAll narrows it to 1 on the next line of work.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind; setVariable
        // likewise accepts no variable ids.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
