/*
 * Finds the text fields, partner button, save button and subtitle of the partner filter dialog,
 * plus a view at slot 8 that it wraps through ViewBindingHelper.bind, and passes them all to the
 * parent. No data is bound, so the hooks do nothing.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_partner_filter_dialog layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentPartnerFilterDialogBinding extends FragmentPartnerFilterDialogBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are not in alphabetical order of id, so each index must line up with
        // the cast at the same position in the constructor below.
        sViewsWithIds.put(R.id.addressField, 1);
        sViewsWithIds.put(R.id.partnerButton, 2);
        sViewsWithIds.put(R.id.emailField, 3);
        sViewsWithIds.put(R.id.nameField, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.partnerDialogSubtitle, 6);
        sViewsWithIds.put(R.id.taxNumberField, 7);
        sViewsWithIds.put(R.id.bindingHelper, 8);
    }

    public FragmentPartnerFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPartnerFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is checked for null before ViewBindingHelper.bind is called. A layout without
        // that view therefore yields a null argument rather than a call made with null.
        super(bindingComponent, root, 0, (TextField) bindings[1], (TwoLineButton) bindings[2],
                (TextField) bindings[3], (TextField) bindings[4], (MaterialButton) bindings[5],
                (TextView) bindings[6], (TextField) bindings[7],
                bindings[8] != null ? ViewBindingHelper.bind((View) bindings[8]) : null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a rebind, which finds nothing to bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
