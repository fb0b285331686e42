/*
 * Base type for the list item layout, with no fields of its own. It only offers inflate and bind
 * helpers for that layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The data_exchange_details_list_item layout's views (the binding implementation is DataExchangeDetailsListItemBinding). */
public abstract class DataExchangeItemBinding extends ViewDataBinding {
    protected DataExchangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DataExchangeItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.data_exchange_details_list_item, null, false);
    }

    public static DataExchangeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.data_exchange_details_list_item, root, attachToRoot);
    }

    public static DataExchangeItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
