/*
 * Gives typed access to the layout_empty_invoice_cart_template layout and its save-and-preview
 * button. The base constructor finds the button by id itself, so every way of creating the binding
 * fills the field the same way.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The layout_empty_invoice_cart_template layout's views (the binding implementation is LayoutEmptyInvoiceCartTemplateBindingImpl). */
public abstract class LayoutEmptyInvoiceCartTemplateBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton saveAndGoToThePreview;

    protected LayoutEmptyInvoiceCartTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById searches the whole tree under the root and returns null when no view has
        // this id, leaving the field null.
        this.saveAndGoToThePreview = _root.findViewById(R.id.saveAndGoToThePreview);
    }

    public static LayoutEmptyInvoiceCartTemplateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_invoice_cart_template, null, false);
    }

    public static LayoutEmptyInvoiceCartTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_empty_invoice_cart_template, root, attachToRoot);
    }

    public static LayoutEmptyInvoiceCartTemplateBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
