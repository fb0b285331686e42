/*
 * Connects the invoice filter layout's views to typed fields. A static table maps 16 view IDs to
 * array slots, mapBindings fills the array, and the constructor casts each slot into the parent
 * binding; slot 0 is the root LinearLayout. The toolbar in slot 1 is wrapped in its own binding
 * through ViewBindingHelper. No variables are bound, so executeBindings only clears the pending
 * flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class InvoiceFilterFragmentBinding extends OsaInvoicesFilterDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ID to array slot, covering slots 1 through 16; slot 0 is read as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, so the binding counts as pending until invalidateAll sets 1 and the first pass
     * clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.invoiceNumber, 3);
        sViewsWithIds.put(R.id.invoiceTypeField, 4);
        sViewsWithIds.put(R.id.invoiceAppearanceButton, 5);
        sViewsWithIds.put(R.id.invoiceSourceButton, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.currencyField, 8);
        sViewsWithIds.put(R.id.netMinText, 9);
        sViewsWithIds.put(R.id.netMaxText, 10);
        sViewsWithIds.put(R.id.vatMinText, 11);
        sViewsWithIds.put(R.id.vatMaxText, 12);
        sViewsWithIds.put(R.id.paymentMethodField, 13);
        sViewsWithIds.put(R.id.loadPartnerDataButton, 14);
        sViewsWithIds.put(R.id.partnerTaxNumber, 15);
        sViewsWithIds.put(R.id.filterButton, 16);
    }

    public InvoiceFilterFragmentBinding(
            final DataBindingComponent bindingComponent, final View root) {
        // 17 slots: 16 from the table plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public InvoiceFilterFragmentBinding(final DataBindingComponent bindingComponent, final View root,
                                        final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 1 is wrapped by
        // ViewBindingHelper when present and passed as null when mapBindings found no view for it,
        // so the parent's toolbar field can be null.
        super(bindingComponent, root, 0
                , (TwoLineButton) bindings[8]
                , (MaterialButton) bindings[16]
                , (TwoLineButton) bindings[5]
                , (TextField) bindings[3]
                , (TwoLineButton) bindings[6]
                , (TwoLineButton) bindings[4]
                , (MaterialButton) bindings[14]
                , (TextField) bindings[10]
                , (TextField) bindings[9]
                , (TextField) bindings[15]
                , (TwoLineButton) bindings[13]
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[7]
                , bindings[1] != null ? ViewBindingHelper.bind((View) bindings[1]) : null
                , (TextField) bindings[12]
                , (TextField) bindings[11]
        );
        // The root's tag is cleared and setRootTag ties this binding to it. invalidateAll then
        // schedules the first pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Done under the same lock as hasPendingBindings, so a pending check never sees a partly
        // applied update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so change notifications are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable ID is rejected.
        return false;
    }
}
