/*
 * Data binding for the invoice data-exchange filter dialog layout, with no variables and no
 * binding expressions. The static id table gives eight views the indexes 2 to 9. mapBindings fills
 * a ten-slot array from the root, and the constructor hands those views to the superclass. The
 * dirty flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class InvoiceFilterBinding2 extends FragmentInvoiceDataExchangeFilterDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final LinearLayout rootLayout;


    // Binding index of each view that has an id
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.scrollView, 2);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.statusTypeField, 3);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.sourceTypeField, 4);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.creatorEditText, 5);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.transactionIdEditText, 6);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.technicalInvalidationSwitch, 7);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.abortedInvoicesSwitch, 8);
        InvoiceFilterBinding2.sViewsWithIds.put(R.id.filterButton, 9);
    }


    public InvoiceFilterBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 10 is the size of the bindings array: slots 0 and 1 plus the eight indexes in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, InvoiceFilterBinding2.sIncludes, InvoiceFilterBinding2.sViewsWithIds));
    }

    public InvoiceFilterBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot is cast to the type of the view its id maps to; for example, slot 8 is
        // abortedInvoicesSwitch and slot 9 is filterButton. Changing an index in the id table
        // means changing the matching cast here.
        super(bindingComponent, root, 0, (SwitchField)bindings[8], (TextField)bindings[5], (MaterialButton)bindings[9], (NestedScrollView)bindings[2], (TwoLineButton)bindings[4], (TwoLineButton)bindings[3], (SwitchField)bindings[7], (TextField)bindings[6]);
        // Every flag is set while constructing. invalidateAll() at the end narrows this to 1.
        this.mDirtyFlags = -1L;
        // Slot 1 may be empty; it is passed to ViewBindingHelper.bind only when present.
        if (bindings[1] != null) {
            ViewBindingHelper.bind((View)bindings[1]);
        }
        this.rootLayout = (LinearLayout)bindings[0];
        // The root layout's tag is cleared before setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings only clears the pending state,
            // so hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind() runs, and requestRebind() itself runs outside it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every change is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
