/*
 * Provides typed creation for the data-exchange warning header layout: the inflate overloads and
 * bind hand the layout id to DataBindingUtil, which builds the registered subclass. No views or
 * variables are declared beyond the ViewDataBinding base.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_invoice_data_exchange_warning_header layout's views (the binding implementation is FragmentInvoiceDataExchangeWarningHeaderBindingImpl). */
public abstract class FragmentInvoiceDataExchangeWarningHeaderBinding extends ViewDataBinding {
    protected FragmentInvoiceDataExchangeWarningHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With no parent the header root is returned detached and must be added by the caller.
     */
    public static FragmentInvoiceDataExchangeWarningHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warning_header, null, false);
    }

    public static FragmentInvoiceDataExchangeWarningHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_warning_header, root, attachToRoot);
    }

    /**
     * Returns a binding for an already inflated header view.
     */
    public static FragmentInvoiceDataExchangeWarningHeaderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
