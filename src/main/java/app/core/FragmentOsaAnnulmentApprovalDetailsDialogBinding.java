/*
 * Gives typed creation for the annulment-approval details dialog layout: the two inflate overloads
 * and bind defer to DataBindingUtil, which builds the subclass registered for the layout id. No
 * views or variables are declared beyond the ViewDataBinding base.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_osa_annulment_approval_details_dialog layout's views (the binding implementation is FragmentOsaAnnulmentApprovalDetailsDialogBindingImpl). */
public abstract class FragmentOsaAnnulmentApprovalDetailsDialogBinding extends ViewDataBinding {
    protected FragmentOsaAnnulmentApprovalDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentOsaAnnulmentApprovalDetailsDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_details_dialog, null, false);
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller attaches the
     * view later.
     */
    public static FragmentOsaAnnulmentApprovalDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_annulment_approval_details_dialog, root, attachToRoot);
    }

    public static FragmentOsaAnnulmentApprovalDetailsDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
