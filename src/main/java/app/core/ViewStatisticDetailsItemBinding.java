/*
 * Abstract data binding for a statistics detail row layout. It exposes no views of its own, and
 * its static methods go through DataBindingUtil, which returns the generated implementation for
 * this layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The view_statistic_details_item layout's views (the binding implementation is ViewStatisticDetailsItemBindingImpl). */
public abstract class ViewStatisticDetailsItemBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the implementation watches; the
     * implementation passes 0.
     */
    protected ViewStatisticDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflated with no parent and not attached; a caller that needs the row's XML layout params
     * uses the overload that takes a root.
     */
    public static ViewStatisticDetailsItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_statistic_details_item, null, false);
    }

    public static ViewStatisticDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_statistic_details_item, root, attachToRoot);
    }

    public static ViewStatisticDetailsItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
