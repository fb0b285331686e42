/*
 * Declares the binding of one product row in an invoice's details list, whose only variable is the
 * product model. Callers inflate or bind the osa_invoice_details_products_list_item layout through
 * the static factories, then pass the row's model to setProduct.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductUiModel;

/** The osa_invoice_details_products_list_item layout's views and variables (the binding implementation is OsaInvoiceDetailsProductsListItemBinding). */
public abstract class InvoiceProductBinding extends ViewDataBinding {
    /**
     * Starts null; this class never assigns it.
     */
    protected OsaInvoiceDetailsProductUiModel product;

    protected InvoiceProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static InvoiceProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.osa_invoice_details_products_list_item, null, false);
    }

    /**
     * Passing the list's parent with attachToRoot false gives the row its layout params while
     * leaving the adding of it to the caller.
     */
    public static InvoiceProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.osa_invoice_details_products_list_item, root, attachToRoot);
    }

    public static InvoiceProductBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    public abstract void setProduct(OsaInvoiceDetailsProductUiModel product);
}
