/*
 * Binds one product line of the invoice details list. setVariable routes the product variable to
 * setProduct, which stores it in the inherited product field and writes the product's name and net
 * amount straight into the row's text views. Because setProduct writes the views at once,
 * executeBindings has nothing left to do and no bindings are ever pending.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductUiModel;

/** The osa_invoice_details_products_list_item layout's binding implementation: it looks up the views and keeps its variable (no expressions bind them to views). */
public class OsaInvoiceDetailsProductsListItemBinding extends InvoiceProductBinding {
    /**
     * No view is kept by id, so mapBindings fills only slot 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public OsaInvoiceDetailsProductsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private OsaInvoiceDetailsProductsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root, so a later DataBindingUtil.bind on that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProduct(OsaInvoiceDetailsProductUiModel product) {
        // A null product clears both text views.
        this.product = product;
        // The row shows the line's name and its net amount.
        ((android.widget.TextView) getRoot().findViewById(R.id.productName)).setText(product == null ? null : product.getName());
        ((android.widget.TextView) getRoot().findViewById(R.id.netAmount)).setText(product == null ? null : product.getNetAmount());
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
        // requestRebind schedules executeBindings, which is empty here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, meaning this layout doesn't declare it.
        if (BR.product == variableId) {
            setProduct((OsaInvoiceDetailsProductUiModel) variable);
            return true;
        }
        return false;
    }
}
