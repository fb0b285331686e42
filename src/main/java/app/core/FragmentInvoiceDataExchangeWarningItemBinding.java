/*
 * Supplies typed factories for the data-exchange warning item layout: the two inflate overloads
 * and bind delegate to DataBindingUtil, which instantiates the subclass registered for the layout.
 * It declares no views or variables of its own.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_invoice_data_exchange_warning_item layout's views (the binding implementation is FragmentInvoiceDataExchangeWarningItemBindingImpl). */
public abstract class FragmentInvoiceDataExchangeWarningItemBinding extends ViewDataBinding {
    protected FragmentInvoiceDataExchangeWarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentInvoiceDataExchangeWarningItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warning_item, null, false);
    }

    public static FragmentInvoiceDataExchangeWarningItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the item is added to root right away; with false, root is used
        // only to resolve layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warning_item, root, attachToRoot);
    }

    public static FragmentInvoiceDataExchangeWarningItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
