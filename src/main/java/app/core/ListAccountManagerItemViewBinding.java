package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The list_account_manager_item_view layout's views (the binding implementation is ListAccountManagerItemViewBindingImpl). */
public abstract class ListAccountManagerItemViewBinding extends ViewDataBinding {
    protected ListAccountManagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ListAccountManagerItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_manager_item_view, null, false);
    }

    public static ListAccountManagerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_manager_item_view, root, attachToRoot);
    }

    public static ListAccountManagerItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
