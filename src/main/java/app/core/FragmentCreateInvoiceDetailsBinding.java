package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

/** The fragment_create_invoice_details layout's views (the binding implementation is FragmentCreateInvoiceDetailsBinding2). */
public abstract class FragmentCreateInvoiceDetailsBinding extends ViewDataBinding {
    public final TextField decimalInputField;

    protected FragmentCreateInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextField decimalInputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decimalInputField = decimalInputField;
    }

    public static FragmentCreateInvoiceDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_details, null, false);
    }

    public static FragmentCreateInvoiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_details, root, attachToRoot);
    }

    public static FragmentCreateInvoiceDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
