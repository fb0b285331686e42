/*
 * Gives typed access to the layout_empty_invoice_cart layout, which names no views. Callers
 * inflate it through DataBindingUtil, with or without a parent, or wrap a view already inflated
 * from it with bind.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The layout_empty_invoice_cart layout's views (the binding implementation is LayoutEmptyInvoiceCartBindingImpl). */
public abstract class LayoutEmptyInvoiceCartBinding extends ViewDataBinding {
    protected LayoutEmptyInvoiceCartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutEmptyInvoiceCartBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_invoice_cart, null, false);
    }

    public static LayoutEmptyInvoiceCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root at once; with false the parent only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_invoice_cart, root, attachToRoot);
    }

    public static LayoutEmptyInvoiceCartBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
