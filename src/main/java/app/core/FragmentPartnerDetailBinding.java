/*
 * Finds the twelve views of the partner detail layout and passes them, cast to their widget types,
 * to the parent constructor. The layout binds no data, so the hooks are empty and no variable is
 * accepted.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;

/** The fragment_partner_detail layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentPartnerDetailBinding extends PartnerDetailBinding {
    /**
     * The slot numbers follow this put order, and the constructor passes slots 1 to 12 to the
     * parent in that same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bankAccountNumber, 1);
        sViewsWithIds.put(R.id.customIdentifier, 2);
        sViewsWithIds.put(R.id.customerCategory, 3);
        sViewsWithIds.put(R.id.economicType, 4);
        sViewsWithIds.put(R.id.euVatNumber, 5);
        sViewsWithIds.put(R.id.foreignVatNumber, 6);
        sViewsWithIds.put(R.id.iban, 7);
        sViewsWithIds.put(R.id.partnerAddress, 8);
        sViewsWithIds.put(R.id.partnerCard, 9);
        sViewsWithIds.put(R.id.partnerName, 10);
        sViewsWithIds.put(R.id.swift, 11);
        sViewsWithIds.put(R.id.taxNumber, 12);
    }

    public FragmentPartnerDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPartnerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's widgets. Slots 1, 5, 6, 7 and 11 are NameValueField,
        // slot 9 is the MaterialCardView, and the rest are TextView. A mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (NameValueField) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (NameValueField) bindings[5],
                (NameValueField) bindings[6], (NameValueField) bindings[7], (TextView) bindings[8],
                (MaterialCardView) bindings[9], (TextView) bindings[10], (NameValueField) bindings[11],
                (TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that DataBindingUtil.bind later returns it instead of
        // mapping the tree again.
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
