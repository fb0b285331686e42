/*
 * View binding for the product filter dialog layout. mapBindings collects 22 views: the root at
 * index 0 and the views at the indices listed in sViewsWithIds. The second constructor hands them
 * to the superclass in its parameter order. The layout declares no variables, so binding only
 * tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class ProductFilterBinding extends ProductFilterDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. Access goes through synchronized blocks because rebinds
     * may be requested from other threads.
     */
    public long mDirtyFlags;

    public ProductFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 22 covers the root at index 0 plus the 21 indices in the table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public ProductFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar at index 1 is itself bound through ViewBindingHelper when present and passed
        // as null otherwise. Every other slot is cast to the view type the superclass expects.
        super(bindingComponent, root, 0, (LinearLayout)bindings[2], (TwoLineButton)bindings[17], (TextView)bindings[18], (TextField)bindings[4], (TextView)bindings[19], (MaterialButton)bindings[21], (TextView)bindings[3], (TextField)bindings[16], (TextField)bindings[15], (TextView)bindings[14], (TwoLineButton)bindings[9], (TextField)bindings[13], (TextField)bindings[12], (TextView)bindings[11], (TextField)bindings[6], (TextView)bindings[10], (TwoLineButton)bindings[7], (TextField)bindings[8], bindings[1] != null ? ViewBindingHelper.bind((View)bindings[1]) : null, (TwoLineButton)bindings[5], (TwoLineButton)bindings[20]);
        // Marks everything dirty until invalidateAll below sets the flag to 1 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so executing a rebind only clears the pending
            // state.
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

        // The rebind is requested outside the lock so that the binding is not held while
        // scheduling.
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each layout ID to its slot in the bindings array. Index 0 is left out because the
        // root view takes it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.filter_section_product_info, 3);
        sViewsWithIds.put(R.id.customIdentifierText, 4);
        sViewsWithIds.put(R.id.unitTypeField, 5);
        sViewsWithIds.put(R.id.ownAmountName, 6);
        sViewsWithIds.put(R.id.registryTypeField, 7);
        sViewsWithIds.put(R.id.registryTypeNumberText, 8);
        sViewsWithIds.put(R.id.lineNatureIndicatorLabel, 9);
        sViewsWithIds.put(R.id.price_unit_info, 10);
        sViewsWithIds.put(R.id.netTitle, 11);
        sViewsWithIds.put(R.id.netMinText, 12);
        sViewsWithIds.put(R.id.netMaxText, 13);
        sViewsWithIds.put(R.id.grossTitle, 14);
        sViewsWithIds.put(R.id.grossMinText, 15);
        sViewsWithIds.put(R.id.grossMaxText, 16);
        sViewsWithIds.put(R.id.currenciesField, 17);
        sViewsWithIds.put(R.id.currenciesTitle, 18);
        sViewsWithIds.put(R.id.disabledCurrencyInfoText, 19);
        sViewsWithIds.put(R.id.vatRateEditableField, 20);
        sViewsWithIds.put(R.id.filterButton, 21);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
