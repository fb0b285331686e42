/*
 * Data-binding implementation for an invoice filter dialog layout with a linear root, a scroll
 * view, a content area, text fields, two-line buttons and two material buttons. mapBindings fills
 * a 24-slot array using the id-to-slot table in the static block. The array constructor passes
 * slots 2 to 23 to the superclass in its parameter order, binds the slot 1 view through
 * ViewBindingHelper when present, and keeps slot 0 as the root. No variables or fields are
 * observed, so binding only toggles pendingFlags.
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

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class InvoiceFilterBinding extends FragmentOszInvoiceFilterDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-to-slot table for the views at slots 2 to 23; slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray viewIdToIndex;

    public final LinearLayout rootLayout;

    /**
     * Dirty bits, where -1 (all bits set) makes a new binding report pending until executeBindings
     * clears them to 0.
     */
    public long pendingFlags = -1L;

    public InvoiceFilterBinding(DataBindingComponent bindingComponent, View rootView) {
        // 24 is the array length: the root, slot 1, and the 22 views at slots 2 to 23.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 24, sIncludes, viewIdToIndex));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // them with.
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

    public InvoiceFilterBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // The superclass parameter order differs from the slot order; for example, slot 10
        // (currenciesField) is passed second. Each cast must match both the view type in the
        // layout and the parameter position, or construction throws ClassCastException.
        super(bindingComponent, rootView, 0
                , (LinearLayout) views[3]
                , (TwoLineButton) views[10]
                , (TwoLineButton) views[21]
                , (MaterialButton) views[23]
                , (LinearLayout) views[4]
                , (TextField) views[16]
                , (TextField) views[15]
                , (NestedScrollView) views[2]
                , (TextField) views[6]
                , (TwoLineButton) views[5]
                , (TwoLineButton) views[7]
                , (MaterialButton) views[18]
                , (TextField) views[12]
                , (TextField) views[11]
                , (TextField) views[22]
                , (TextField) views[19]
                , (TextField) views[20]
                , (TwoLineButton) views[17]
                , (TwoLineButton) views[8]
                , (TwoLineButton) views[9]
                , (TextField) views[14]
                , (TextField) views[13]
        );
        // Slot 1 has no entry in viewIdToIndex, so the helper runs only when mapBindings has put a
        // view there.
        if (views[1] != null) {
            ViewBindingHelper.bind((View)views[1]);
        }
        this.rootLayout = (LinearLayout) views[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    static {
        sIncludes = null;

        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.invoiceFilterScrollView, 2);
        viewIdToIndex.put(R.id.contentLayout, 3);
        viewIdToIndex.put(R.id.filter_section_product_info, 4);
        viewIdToIndex.put(R.id.invoicePadButton, 5);
        viewIdToIndex.put(R.id.invoiceNumberText, 6);
        viewIdToIndex.put(R.id.invoiceTypeButton, 7);
        viewIdToIndex.put(R.id.statusButton, 8);
        viewIdToIndex.put(R.id.techAnulmentField, 9);
        viewIdToIndex.put(R.id.currenciesField, 10);
        viewIdToIndex.put(R.id.netMinText, 11);
        viewIdToIndex.put(R.id.netMaxText, 12);
        viewIdToIndex.put(R.id.vatMinText, 13);
        viewIdToIndex.put(R.id.vatMaxText, 14);
        viewIdToIndex.put(R.id.grossMinText, 15);
        viewIdToIndex.put(R.id.grossMaxText, 16);
        viewIdToIndex.put(R.id.paymentMethodField, 17);
        viewIdToIndex.put(R.id.loadPartnerDataButton, 18);
        viewIdToIndex.put(R.id.partnerName, 19);
        viewIdToIndex.put(R.id.partnerTaxNumber, 20);
        viewIdToIndex.put(R.id.customerCategoryLabel, 21);
        viewIdToIndex.put(R.id.partnerAccountNumber, 22);
        viewIdToIndex.put(R.id.filterButton, 23);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
}
