package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The invoice_data_exchange_list_item layout's views (the binding implementation is InvoiceDataExchangeListItemBindingImpl). */
public abstract class InvoiceDataExchangeListItemBinding extends ViewDataBinding {
    protected InvoiceDataExchangeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static InvoiceDataExchangeListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_data_exchange_list_item, null, false);
    }

    public static InvoiceDataExchangeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_data_exchange_list_item, root, attachToRoot);
    }

    public static InvoiceDataExchangeListItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
