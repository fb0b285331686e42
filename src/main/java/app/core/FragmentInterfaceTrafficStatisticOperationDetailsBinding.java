/*
 * Gives typed access to the interface traffic statistic operation details layout: both inflate
 * overloads and bind call DataBindingUtil, which creates the subclass registered for that layout.
 * No views or variables are declared here beyond the ViewDataBinding base.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_interface_traffic_statistic_operation_details layout's views (the binding implementation is FragmentInterfaceTrafficStatisticOperationDetailsBindingImpl). */
public abstract class FragmentInterfaceTrafficStatisticOperationDetailsBinding extends ViewDataBinding {
    protected FragmentInterfaceTrafficStatisticOperationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentInterfaceTrafficStatisticOperationDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_interface_traffic_statistic_operation_details, null, false);
    }

    public static FragmentInterfaceTrafficStatisticOperationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_interface_traffic_statistic_operation_details, root, attachToRoot);
    }

    /**
     * Expects a view inflated from this layout; DataBindingUtil resolves the binding class from
     * the layout tag on the view, not from this declared return type.
     */
    public static FragmentInterfaceTrafficStatisticOperationDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
