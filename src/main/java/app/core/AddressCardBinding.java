/*
 * Binds the address card layout to its views for Android data binding. The static table maps
 * layout view ids to slots in the array that mapBindings fills, and the three-argument constructor
 * casts those slots into the superclass fields. The binding declares no variables, so
 * executeBindings only clears the dirty flag, while invalidateAll marks the binding dirty and
 * requests a rebind.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

public class AddressCardBinding extends InvoiceDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers stored here are the array indexes the constructor reads. Slots 0 and 1, the card
     * and the content layout, are not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout contentLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        AddressCardBinding.sViewsWithIds.put(R.id.separator, 2);
        AddressCardBinding.sViewsWithIds.put(R.id.thAddressText, 3);
        AddressCardBinding.sViewsWithIds.put(R.id.textBuilding, 4);
        AddressCardBinding.sViewsWithIds.put(R.id.textStaircase, 5);
        AddressCardBinding.sViewsWithIds.put(R.id.textFloor, 6);
        AddressCardBinding.sViewsWithIds.put(R.id.textDoor, 7);
        AddressCardBinding.sViewsWithIds.put(R.id.textRegion, 8);
        AddressCardBinding.sViewsWithIds.put(R.id.textLotNumber, 9);
    }

    public AddressCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 10 is the slot count: the highest index used is 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, AddressCardBinding.sIncludes, AddressCardBinding.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so clearing the flag is the whole binding
            // pass.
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
            // Setting the flag to 1 makes hasPendingBindings return true until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public AddressCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 2 is optional: when the separator view is absent, null is passed instead of a
        // wrapped binding.
        super(bindingComponent, root, 0, (MaterialCardView)array[0], (array[2] != null) ? ViewBindingHelper.bind((View)array[2]) : null, (NameValueField)array[4], (NameValueField)array[7], (NameValueField)array[6], (NameValueField)array[9], (NameValueField)array[8], (NameValueField)array[5], (AccessibleTextView)array[3]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.cardContainer.setTag(null);
        (this.contentLayout = (LinearLayout)array[1]).setTag(null);
        this.setRootTag(root);
        // Schedules the first binding pass right after construction.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every setVariable call reports it was not handled.
        return false;
    }
}
