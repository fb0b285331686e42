/*
 * Binds the statistic_fault_list_item_view layout without exposing any child view, so callers
 * reach the row only through getRoot. The static methods inflate or bind through DataBindingUtil,
 * which returns the layout's concrete binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The statistic_fault_list_item_view layout's views (the binding implementation is StatisticFaultListItemViewBindingImpl). */
public abstract class StatisticFaultListItemViewBinding extends ViewDataBinding {
    /**
     * There is nothing to store beyond the root, so this only forwards to ViewDataBinding.
     */
    protected StatisticFaultListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static StatisticFaultListItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.statistic_fault_list_item_view, null, false);
    }

    public static StatisticFaultListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.statistic_fault_list_item_view, root, attachToRoot);
    }

    public static StatisticFaultListItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
