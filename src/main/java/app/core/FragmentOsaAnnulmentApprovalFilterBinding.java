/*
 * Exposes the status view of the annulment-approval filter layout and gives three ways to get a
 * binding for it: inflate without a parent, inflate into a given parent, or bind an already
 * inflated view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_osa_annulment_approval_filter layout's views (the binding implementation is FragmentOsaAnnulmentApprovalFilterBindingImpl). */
public abstract class FragmentOsaAnnulmentApprovalFilterBinding extends ViewDataBinding {
    public final TwoLineButton statusField;

    protected FragmentOsaAnnulmentApprovalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TwoLineButton statusField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusField = statusField;
    }

    public static FragmentOsaAnnulmentApprovalFilterBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root element's layout_ attributes with nothing to resolve
        // against, so they are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_filter, null, false);
    }

    public static FragmentOsaAnnulmentApprovalFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_filter, root, attachToRoot);
    }

    public static FragmentOsaAnnulmentApprovalFilterBinding bind(View view) {
        // Returns the binding already stored on the view, if there is one, instead of mapping the
        // view tree again.
        return DataBindingUtil.bind(view);
    }
}
