/*
 * Concrete binding for the inbound invoice list row. A static table maps four view ids to slots 1
 * to 4, and mapBindings fills a five-slot array with the root in slot 0. Those slots become the
 * base class's fields, and the row's model is stored on setModel or setVariable. executeBindings
 * is empty, so the stored model is never copied into the views by this class; callers fill the
 * title, subtitle and tags fields themselves.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The inbound_invoice_list_item_view layout's binding implementation: it looks up the views and keeps its variable (no expressions bind them to views). */
public class InboundInvoiceListItemViewBindingImpl extends InboundInvoiceListItemViewBinding {
    /**
     * Slot indices: deleteButton 1, subtitle 2, tags 3, title 4; they must match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.deleteButton, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.tags, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public InboundInvoiceListItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InboundInvoiceListItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots 2 to 4 to AccessibleTextView in the order the base constructor expects:
        // subtitle, tags, title.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (AccessibleTextView) bindings[2],
                (AccessibleTextView) bindings[3], (AccessibleTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that bind(view) on a recycled row returns this same
        // object.
        setRootTag(root);
        // Requests a rebind that has nothing to apply, because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void setModel(InvoiceDigestRowModel model) {
        // Only stores the model. It calls neither notifyPropertyChanged nor requestRebind, so
        // setting it does not redraw the row.
        this.model = model;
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
        // Accepts only the id BR.model; a value of the wrong type throws ClassCastException here.
        // Any other id returns false, which tells the caller it was not handled.
        if (BR.model == variableId) {
            setModel((InvoiceDigestRowModel) variable);
            return true;
        }
        return false;
    }
}
