/*
 * Offers typed creation for the annulment approval layout: both inflate overloads and bind pass
 * the layout id to DataBindingUtil, which constructs the registered subclass. It declares no views
 * or variables beyond the ViewDataBinding base.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_osa_annulment_approval layout's views (the binding implementation is FragmentOsaAnnulmentApprovalBindingImpl). */
public abstract class FragmentOsaAnnulmentApprovalBinding extends ViewDataBinding {
    protected FragmentOsaAnnulmentApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentOsaAnnulmentApprovalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval, null, false);
    }

    public static FragmentOsaAnnulmentApprovalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval, root, attachToRoot);
    }

    /**
     * Takes a view already inflated from this layout; if a binding is already stored on it,
     * DataBindingUtil returns that one.
     */
    public static FragmentOsaAnnulmentApprovalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
