/*
 * Binds the annulment-approval date filter layout. One walk of the view tree fills a five-slot
 * array with the root, a decision-date button, the apply button, a creation date interval field
 * and the included header, which the constructor casts and passes to the base binding. The layout
 * has no variables, so every binding hook does nothing.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_osa_annulment_approval_date_filter layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentOsaAnnulmentApprovalDateFilterBinding extends OsaAnnulmentApprovalDateFilterBinding {
    /**
     * Slot numbers here must match the indexes the constructor casts: 1 decision date, 2 apply, 3
     * creation interval, 4 header.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.annulmentDecisionDateField, 1);
        sViewsWithIds.put(R.id.applyButton, 2);
        sViewsWithIds.put(R.id.creationDateInterval, 3);
        sViewsWithIds.put(R.id.header, 4);
    }

    public FragmentOsaAnnulmentApprovalDateFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentOsaAnnulmentApprovalDateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing view leaves its slot null and casts to null; only the header is checked,
        // because it goes through ViewBindingHelper.bind.
        super(bindingComponent, root, 0, (TwoLineButton) bindings[1], (MaterialButton) bindings[2],
                (DateIntervalField) bindings[3],
                bindings[4] != null ? ViewBindingHelper.bind((View) bindings[4]) : null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
