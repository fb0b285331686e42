/*
 * Builds the binding for the list_create_invoice_product_item layout, an invoice line card of
 * name-value fields, text views, a status field, a remove button and containers. The public
 * constructor finds every view in one walk of the tree and the private one hands them to the base
 * binding in its parameter order. The binding holds no variables and observes nothing, so every
 * rebind after that leaves the views as they are.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;
import nav.gov.hu.icon.ui.widget.name_value_fields.QuantityWithUnitOfMeasureNameValueField;

/** The list_create_invoice_product_item layout's binding implementation: it only looks up the views (no bound variables). */
public class ListCreateInvoiceProductItemBinding2 extends ListCreateInvoiceProductItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is a slot in the lookup array, not a position in the layout: the view with
        // this id lands at that slot and the constructor reads the same slot, so changing a number
        // here means changing it there too.
        sViewsWithIds.put(R.id.descriptionField, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.unitPriceField, 3);
        sViewsWithIds.put(R.id.vatRateField, 4);
        sViewsWithIds.put(R.id.quantityField, 5);
        sViewsWithIds.put(R.id.netValueField, 6);
        sViewsWithIds.put(R.id.removeButton, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.grossValueField, 9);
        sViewsWithIds.put(R.id.contentContainer, 10);
        sViewsWithIds.put(R.id.vatRateFieldContainer, 11);
        sViewsWithIds.put(R.id.footerContainer, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.vatAmountField, 14);
        sViewsWithIds.put(R.id.titleText, 15);
        sViewsWithIds.put(R.id.subtitleText, 16);
        sViewsWithIds.put(R.id.lineNumberField, 17);
        sViewsWithIds.put(R.id.statusField, 18);
        sViewsWithIds.put(R.id.footerField, 19);
    }

    public ListCreateInvoiceProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The size must exceed the largest slot, 19, with slot 0 kept for the root: hence 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ListCreateInvoiceProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 19 except one null after slot 17: no id in the map
        // fills that parameter, so the field it sets stays null in this binding.
        super(bindingComponent, root, 0, (NameValueField) bindings[1], (AccessibleTextView) bindings[2],
                (NameValueField) bindings[3], (NameValueField) bindings[4],
                (QuantityWithUnitOfMeasureNameValueField) bindings[5], (NameValueField) bindings[6],
                (MaterialButton) bindings[7], (LinearLayout) bindings[8], (NameValueField) bindings[9],
                (LinearLayout) bindings[10], (LinearLayout) bindings[11], (AccessibleTextView) bindings[12],
                (MaterialCardView) bindings[13], (NameValueField) bindings[14],
                (AccessibleTextView) bindings[15], (AccessibleTextView) bindings[16],
                (NameValueField) bindings[17], null, (StatusField) bindings[18], (NameValueField) bindings[19]);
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
