/*
 * Abstract data binding of the create-invoice dates step, with no view fields of its own; its
 * static factories inflate fragment_create_invoice_dates or bind an inflated view through
 * DataBindingUtil, which returns the concrete class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_create_invoice_dates layout's views (the binding implementation is FragmentCreateInvoiceDatesBinding). */
public abstract class CreateInvoiceDatesBinding extends ViewDataBinding {
    protected CreateInvoiceDatesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CreateInvoiceDatesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_dates, null, false);
    }

    public static CreateInvoiceDatesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_dates, root, attachToRoot);
    }

    public static CreateInvoiceDatesBinding bind(View view) {
        // The result is cast to this type, so a view from another binding layout makes this throw
        // ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
