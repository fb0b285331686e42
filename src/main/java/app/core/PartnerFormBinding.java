/*
 * Data binding for the partner form layout. It declares no variables and observes no fields, so
 * its job is locating views. The static table maps view ids to slots in the array that mapBindings
 * fills, and the second constructor casts those slots and passes them to FormBindingBase. The
 * dirty-flag methods keep the binding cycle consistent even though executeBindings has nothing to
 * set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class PartnerFormBinding extends FormBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 34 index the bindings array; slot 0 is the root scroll view, which has no entry
     * here. Changing a slot number means changing the matching cast in the constructor too.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.createPartnerTitle, 1);
        sViewsWithIds.put(R.id.loadPartnerButton, 2);
        sViewsWithIds.put(R.id.basicInfoTitle, 3);
        sViewsWithIds.put(R.id.partnerInfoNameLabel, 4);
        sViewsWithIds.put(R.id.partnerShortnameLabel, 5);
        sViewsWithIds.put(R.id.partnerCodeLabel, 6);
        sViewsWithIds.put(R.id.vatNumberLabel, 7);
        sViewsWithIds.put(R.id.searchVatNumberHint, 8);
        sViewsWithIds.put(R.id.incorporationType, 9);
        sViewsWithIds.put(R.id.otherCountryVatNumberLabel, 10);
        sViewsWithIds.put(R.id.thirdCountryVatNumberLabel, 11);
        sViewsWithIds.put(R.id.vatErrorLabel, 12);
        sViewsWithIds.put(R.id.partnerTypeLabel, 13);
        sViewsWithIds.put(R.id.addAdditionalPartnerInfoFields, 14);
        sViewsWithIds.put(R.id.bankAccountNumberTitle, 15);
        sViewsWithIds.put(R.id.bankAccountNumberLabel, 16);
        sViewsWithIds.put(R.id.IBANNumberLabel, 17);
        sViewsWithIds.put(R.id.SWIFTCodeLabel, 18);
        sViewsWithIds.put(R.id.addAdditionalBankAccountFields, 19);
        sViewsWithIds.put(R.id.partnerAddressInfoTitle, 20);
        sViewsWithIds.put(R.id.partnerCountryLabel, 21);
        sViewsWithIds.put(R.id.zipCodeLabel, 22);
        sViewsWithIds.put(R.id.cityLabel, 23);
        sViewsWithIds.put(R.id.streetNameLabel, 24);
        sViewsWithIds.put(R.id.streetTypeLabel, 25);
        sViewsWithIds.put(R.id.houseNumberLabel, 26);
        sViewsWithIds.put(R.id.buildingLabel, 27);
        sViewsWithIds.put(R.id.stairCaseLabel, 28);
        sViewsWithIds.put(R.id.floorLabel, 29);
        sViewsWithIds.put(R.id.doorLabel, 30);
        sViewsWithIds.put(R.id.addAdditionalAddressFields, 31);
        sViewsWithIds.put(R.id.savePartnerLabel, 32);
        sViewsWithIds.put(R.id.saveAndGoToTheProducts, 33);
        sViewsWithIds.put(R.id.validateGroup, 34);
    }

    /**
     * Starts with every bit set, so a pending binding is reported even before invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public final NestedScrollView scrollView;

    public PartnerFormBinding(DataBindingComponent bindingComponent, View root) {
        // 35 is the slot count, 0 through 34, and it must exceed the largest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public PartnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in FormBindingBase's parameter order, not slot order; slot 17,
        // registered for IBANNumberLabel, comes first. Each cast must match the view's type in the
        // layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (TextField) bindings[17]
                , (TextField) bindings[18]
                , (MaterialButton) bindings[31]
                , (MaterialButton) bindings[19]
                , (MaterialButton) bindings[14]
                , (TextField) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextField) bindings[27]
                , (TextField) bindings[23]
                , (TextView) bindings[1]
                , (TextField) bindings[30]
                , (TextField) bindings[29]
                , (TextField) bindings[26]
                , (NameValueField) bindings[9]
                , (MaterialButton) bindings[2]
                , (TextField) bindings[10]
                , (TextView) bindings[20]
                , (TextField) bindings[6]
                , (TwoLineButton) bindings[21]
                , (TextField) bindings[4]
                , (TextField) bindings[5]
                , (TwoLineButton) bindings[13]
                , (MaterialButton) bindings[33]
                , (SwitchField) bindings[32]
                , (TextView) bindings[8]
                , (TextField) bindings[28]
                , (TextField) bindings[24]
                , (TextField) bindings[25]
                , (TextField) bindings[11]
                , (Group) bindings[34]
                , (TextView) bindings[12]
                , (TextField) bindings[7]
                , (TextField) bindings[22]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // The scroll view's tag is cleared once it has been mapped, and setRootTag then links this
        // binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first binding pass is scheduled as
        // soon as the object exists.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flags; the lock keeps this in step with
        // hasPendingBindings and invalidateAll on other threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
