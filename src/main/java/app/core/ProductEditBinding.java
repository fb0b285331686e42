/*
 * Data-binding implementation for the product edit layout that only locates views. The constructor
 * maps 52 view slots and passes each of slots 1 to 51 to the superclass, and no variable or
 * observable field is ever bound. executeBindings merely clears the dirty flags, so
 * hasPendingBindings is true only between construction or invalidateAll and the next binding pass.
 * Callers use the view references the superclass keeps.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextInputEditText;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TransportDataForm;
import nav.gov.hu.icon.ui.widget.TwoLineButton;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

public class ProductEditBinding extends FragmentProductBaseBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to a slot from 1 to 51; slot 0, the root, is not in the table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 in the constructor, replaced by 1 through invalidateAll, and reset to 0 after
     * executeBindings; no other values are written.
     */
    public long dirtyFlags;
    public final NestedScrollView rootScrollView;
    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags; it still takes the lock so
        // the clear is not interleaved with a concurrent invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1 and requests a rebind, whose pass here only clears the flag again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Adding a view to this table needs a new slot number, a raised slot count in the
        // constructor below and a matching argument to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.newProductTitle, 1);
        sViewsWithIds.put(R.id.productInfo, 2);
        sViewsWithIds.put(R.id.productNameContainer, 3);
        sViewsWithIds.put(R.id.productNameLabel, 4);
        sViewsWithIds.put(R.id.productNameValueLabel, 5);
        sViewsWithIds.put(R.id.productCodeLabel, 6);
        sViewsWithIds.put(R.id.vtszField, 7);
        sViewsWithIds.put(R.id.vtszNumberLabel, 8);
        sViewsWithIds.put(R.id.lineNatureIndicatorLabel, 9);
        sViewsWithIds.put(R.id.noteLabel, 10);
        sViewsWithIds.put(R.id.addAdditionalProductInfoFieldsButton, 11);
        sViewsWithIds.put(R.id.productAmount, 12);
        sViewsWithIds.put(R.id.lineExpressionIndicatorSwitchField, 13);
        sViewsWithIds.put(R.id.productQuantityRemove, 14);
        sViewsWithIds.put(R.id.productQuantityEditText, 15);
        sViewsWithIds.put(R.id.amountErrorTextView, 16);
        sViewsWithIds.put(R.id.productQuantityAdd, 17);
        sViewsWithIds.put(R.id.productQuantityGroup, 18);
        sViewsWithIds.put(R.id.quantityContainer, 19);
        sViewsWithIds.put(R.id.productQuantityUnit, 20);
        sViewsWithIds.put(R.id.productAmountField, 21);
        sViewsWithIds.put(R.id.ownAmountName, 22);
        sViewsWithIds.put(R.id.productPriceAndVatTypeGroup, 23);
        sViewsWithIds.put(R.id.productsPrice, 24);
        sViewsWithIds.put(R.id.productPriceUnitOptionsView, 25);
        sViewsWithIds.put(R.id.priceField, 26);
        sViewsWithIds.put(R.id.kauiVatRatePricesContainer, 27);
        sViewsWithIds.put(R.id.taxBaseField, 28);
        sViewsWithIds.put(R.id.remunerationField, 29);
        sViewsWithIds.put(R.id.productVatRateField, 30);
        sViewsWithIds.put(R.id.vatExemptionReason, 31);
        sViewsWithIds.put(R.id.transportDataForm, 32);
        sViewsWithIds.put(R.id.productCurrencyField, 33);
        sViewsWithIds.put(R.id.saveProductLabel, 34);
        sViewsWithIds.put(R.id.discountText, 35);
        sViewsWithIds.put(R.id.discountOptionsView, 36);
        sViewsWithIds.put(R.id.discountSumTypeOptionsView, 37);
        sViewsWithIds.put(R.id.discountAmountLabel, 38);
        sViewsWithIds.put(R.id.advanceIndicatorLabel, 39);
        sViewsWithIds.put(R.id.advanceInfoField, 40);
        sViewsWithIds.put(R.id.advanceOriginalInvoice, 41);
        sViewsWithIds.put(R.id.advancePaymentDate, 42);
        sViewsWithIds.put(R.id.advanceExchangeRate, 43);
        sViewsWithIds.put(R.id.advanceCheckButton, 44);
        sViewsWithIds.put(R.id.advanceFields, 45);
        sViewsWithIds.put(R.id.intermediateLabel, 46);
        sViewsWithIds.put(R.id.addAdditionalFieldsButton, 47);
        sViewsWithIds.put(R.id.saveAndAddProduct, 48);
        sViewsWithIds.put(R.id.vtszNumberGroup, 49);
        sViewsWithIds.put(R.id.discountGroup, 50);
        sViewsWithIds.put(R.id.priceInputBarrier, 51);
    }

    public ProductEditBinding(DataBindingComponent bindingComponent, View view) {
        // 52 slots: 0 for the root NestedScrollView and 1 to 51 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 52, sIncludes, sViewsWithIds));
    }

    public ProductEditBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order follows the superclass constructor, not slot order: the first argument is
        // slot 47, addAdditionalFieldsButton, and every slot from 1 to 51 appears exactly once.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. The 0 is the count of observed local fields.
        super(bindingComponent, view, 0, (MaterialButton) objArr[47], (MaterialButton) objArr[11], (MaterialButton) objArr[44], (TextField) objArr[43], (Group) objArr[45], (SwitchField) objArr[39], (TextView) objArr[40], (TextField) objArr[41], (TwoLineButton) objArr[42], (TextView) objArr[16], (TextField) objArr[38], (Group) objArr[50], (HorizontalOptionsView) objArr[36], (HorizontalOptionsView) objArr[37], (TextView) objArr[35], (SwitchField) objArr[46], (LinearLayout) objArr[27], (SwitchField) objArr[13], (TwoLineButton) objArr[9], (TextView) objArr[1], (TextField) objArr[10], (TextField) objArr[22], (TextField) objArr[26], (Barrier) objArr[51], (TextView) objArr[12], (TwoLineButton) objArr[21], (TextField) objArr[6], (TwoLineButton) objArr[33], (TextView) objArr[2], (FrameLayout) objArr[3], (TextField) objArr[4], (NameValueField) objArr[5], (Group) objArr[23], (HorizontalOptionsView) objArr[25], (MaterialButton) objArr[17], (AccessibleTextInputEditText) objArr[15], (Group) objArr[18], (MaterialButton) objArr[14], (NameValueField) objArr[20], (TwoLineButton) objArr[30], (TextView) objArr[24], (ConstraintLayout) objArr[19], (TextField) objArr[29], (MaterialButton) objArr[48], (SwitchField) objArr[34], (TextField) objArr[28], (TransportDataForm) objArr[32], (TextField) objArr[31], (TwoLineButton) objArr[7], (Group) objArr[49], (TextField) objArr[8]);
        // Every bit is set here, then overwritten to 1 by invalidateAll below.
        this.dirtyFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.rootScrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        // Links this binding to the root view so it can be found from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given 0 observed local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so setVariable never changes what this binding shows.
        return false;
    }
}
