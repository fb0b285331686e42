/*
 * A binding base for the invoices layout with no view fields. It only offers to inflate the
 * layout, with or without a parent, or to bind an inflated view, and each returns the concrete
 * binding that DataBindingUtil picks.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_osa_invoices layout's views (the binding implementation is FragmentOsaInvoicesBindingImpl). */
public abstract class FragmentOsaInvoicesBinding extends ViewDataBinding {
    protected FragmentOsaInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentOsaInvoicesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_invoices, null, false);
    }

    public static FragmentOsaInvoicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_invoices, root, attachToRoot);
    }

    /**
     * Reuses a binding already stored on the view instead of creating a second one.
     */
    public static FragmentOsaInvoicesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
