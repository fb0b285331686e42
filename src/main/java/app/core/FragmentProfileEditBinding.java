/*
 * Connects the profile edit layout's views to typed fields. A static table gives each view ID a
 * slot in an object array, mapBindings fills that array from the root view, and the constructor
 * casts each slot and passes it to the parent binding. Slot 0 is the root coordinator layout. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

public class FragmentProfileEditBinding extends AbstractProfileEditBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ID to array slot, covering slots 1 through 42. Slot 0 has no entry here; the
     * constructor reads it as the root coordinator layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinatorRoot;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first pass. The
     * constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.profileEditFragmentConstraintLayout, 2);
        sViewsWithIds.put(R.id.profileEditTitle, 3);
        sViewsWithIds.put(R.id.oszTitle, 4);
        sViewsWithIds.put(R.id.billingNameContainer, 5);
        sViewsWithIds.put(R.id.billingNameTitle, 6);
        sViewsWithIds.put(R.id.billingNameOptionView, 7);
        sViewsWithIds.put(R.id.nameText, 8);
        sViewsWithIds.put(R.id.shortNameText, 9);
        sViewsWithIds.put(R.id.addressText, 10);
        sViewsWithIds.put(R.id.vatNumberTitleText, 11);
        sViewsWithIds.put(R.id.primeNumberLabel, 12);
        sViewsWithIds.put(R.id.vatNumberVatCodeLabel, 13);
        sViewsWithIds.put(R.id.vatNumberCountryCodeLabel, 14);
        sViewsWithIds.put(R.id.otherCountryVatNumberLabel, 15);
        sViewsWithIds.put(R.id.bankAccountNumberTitleText, 16);
        sViewsWithIds.put(R.id.bankAccountNumberLabel, 17);
        sViewsWithIds.put(R.id.ibanNumberLabel, 18);
        sViewsWithIds.put(R.id.swiftCodeLabel, 19);
        sViewsWithIds.put(R.id.additionalBankAccountFieldsButton, 20);
        sViewsWithIds.put(R.id.addressTitleText, 21);
        sViewsWithIds.put(R.id.countryLabel, 22);
        sViewsWithIds.put(R.id.zipCodeLabel, 23);
        sViewsWithIds.put(R.id.cityLabel, 24);
        sViewsWithIds.put(R.id.streetNameLabel, 25);
        sViewsWithIds.put(R.id.streetTypeLabel, 26);
        sViewsWithIds.put(R.id.houseNumberLabel, 27);
        sViewsWithIds.put(R.id.buildingLabel, 28);
        sViewsWithIds.put(R.id.stairCaseLabel, 29);
        sViewsWithIds.put(R.id.floorLabel, 30);
        sViewsWithIds.put(R.id.doorLabel, 31);
        sViewsWithIds.put(R.id.additionalAddressFieldsGroup, 32);
        sViewsWithIds.put(R.id.additionalAddressFieldsButton, 33);
        sViewsWithIds.put(R.id.defaultPartnerDataTitle, 34);
        sViewsWithIds.put(R.id.selfEmployedSwitchLabel, 35);
        sViewsWithIds.put(R.id.selfEmployedSeparator, 36);
        sViewsWithIds.put(R.id.registrationNumberLabel, 37);
        sViewsWithIds.put(R.id.smallTaxpayerSwitchLabel, 38);
        sViewsWithIds.put(R.id.smallTaxpayerSeparator, 39);
        sViewsWithIds.put(R.id.cashSettlementSwitchLabel, 40);
        sViewsWithIds.put(R.id.cashSettlementSeparator, 41);
        sViewsWithIds.put(R.id.saveProfileButton, 42);
    }

    public FragmentProfileEditBinding(
            final DataBindingComponent bindingComponent, final View root) {
        // 43 is the array size: slots 1 through 42 from the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public FragmentProfileEditBinding(final DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the slot its view was given in the table. For example, the save profile
        // button is slot 42 in both places. The leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[33]
                , (Group) bindings[32]
                , (MaterialButton) bindings[20]
                , (NameValueField) bindings[10]
                , (TextView) bindings[21]
                , (TextField) bindings[17]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[5]
                , (HorizontalOptionsView) bindings[7]
                , (TextView) bindings[6]
                , (TextField) bindings[28]
                , (View) bindings[41]
                , (SwitchField) bindings[40]
                , (TextField) bindings[24]
                , (TwoLineButton) bindings[22]
                , (TextView) bindings[34]
                , (TextField) bindings[31]
                , (TextField) bindings[30]
                , (TextField) bindings[27]
                , (TextField) bindings[18]
                , (NameValueField) bindings[8]
                , (NestedScrollView) bindings[1]
                , (TextView) bindings[4]
                , (TextField) bindings[15]
                , (NameValueField) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextField) bindings[37]
                , (MaterialButton) bindings[42]
                , (View) bindings[36]
                , (SwitchField) bindings[35]
                , (NameValueField) bindings[9]
                , (View) bindings[39]
                , (SwitchField) bindings[38]
                , (TextField) bindings[29]
                , (TextField) bindings[25]
                , (TextField) bindings[26]
                , (TextField) bindings[19]
                , (TextField) bindings[14]
                , (TextView) bindings[11]
                , (TextField) bindings[13]
                , (TextField) bindings[23]
        );
        // The root is read from slot 0 and its tag is cleared; setRootTag then ties this binding
        // to the root view.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The same monitor guards the flag in hasPendingBindings and invalidateAll, so reads and
        // writes from different threads stay consistent.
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
        // With no observed fields there is nothing to react to, so every change notification
        // reports false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any ID is reported as not handled.
        return false;
    }
}
