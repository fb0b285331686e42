/*
 * Gives typed access to the layout_not_empty_invoice_cart layout: the list of chosen products and
 * the save-and-preview button. Both are found by id while the binding is built, so they are set
 * before any inflate or bind call returns.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The layout_not_empty_invoice_cart layout's views (the binding implementation is LayoutNotEmptyInvoiceCartBindingImpl). */
public abstract class LayoutNotEmptyInvoiceCartBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView selectedProductsRecyclerView;
    public final com.google.android.material.button.MaterialButton saveAndGoToThePreview;

    protected LayoutNotEmptyInvoiceCartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each lookup returns the first view with the id under the root, or null if there is none,
        // so a repeated id yields only the first match.
        this.selectedProductsRecyclerView = _root.findViewById(R.id.selectedProductsRecyclerView);
        this.saveAndGoToThePreview = _root.findViewById(R.id.saveAndGoToThePreview);
    }

    public static LayoutNotEmptyInvoiceCartBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_not_empty_invoice_cart, null, false);
    }

    public static LayoutNotEmptyInvoiceCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_not_empty_invoice_cart, root, attachToRoot);
    }

    public static LayoutNotEmptyInvoiceCartBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
