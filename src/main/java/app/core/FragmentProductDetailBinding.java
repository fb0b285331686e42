/*
 * Finds the thirteen views of the product detail layout and passes them to the parent. They
 * include an action button, four price fields, a card, a unit-of-measure field, and several
 * name-value fields and text views. No data is bound, so the hooks are empty and no variable is
 * accepted.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.PriceNameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.UnitOfMeasureNameValueField;

/** The fragment_product_detail layout's binding implementation: it only looks up the views (no bound variables). */
public class FragmentProductDetailBinding extends ProductDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this put order, and the constructor passes slots 1 to 13 to the
        // parent in that ascending order.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.grossPrice, 2);
        sViewsWithIds.put(R.id.grossUnitPrice, 3);
        sViewsWithIds.put(R.id.netPrice, 4);
        sViewsWithIds.put(R.id.netUnitPrice, 5);
        sViewsWithIds.put(R.id.productCard, 6);
        sViewsWithIds.put(R.id.registry, 7);
        sViewsWithIds.put(R.id.unitOfMeasure, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.customIdentifier, 10);
        sViewsWithIds.put(R.id.lineNature, 11);
        sViewsWithIds.put(R.id.vatRate, 12);
        sViewsWithIds.put(R.id.note, 13);
    }

    public FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the thirteen ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 are cast to PriceNameValueField and slot 8 to UnitOfMeasureNameValueField.
        // If the layout puts a widget of another class under one of those ids, the cast fails
        // here.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (PriceNameValueField) bindings[2],
                (PriceNameValueField) bindings[3], (PriceNameValueField) bindings[4],
                (PriceNameValueField) bindings[5], (MaterialCardView) bindings[6],
                (NameValueField) bindings[7], (UnitOfMeasureNameValueField) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (NameValueField) bindings[11], (NameValueField) bindings[12], (NameValueField) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root so that DataBindingUtil.bind returns this instance.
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
