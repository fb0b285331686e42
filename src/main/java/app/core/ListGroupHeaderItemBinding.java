/*
 * Declares the views of the list_group_header_item layout for data binding. The static factories
 * pass the layout id to DataBindingUtil, which creates the layout's concrete binding class and
 * returns it typed as this base class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The list_group_header_item layout's views (the binding implementation is ListGroupHeaderItemBindingImpl). */
public abstract class ListGroupHeaderItemBinding extends ViewDataBinding {
    protected ListGroupHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The views are created without a parent and are not attached, so the caller must add the root
     * view to a hierarchy itself.
     */
    public static ListGroupHeaderItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_group_header_item, null, false);
    }

    public static ListGroupHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_group_header_item, root, attachToRoot);
    }

    /**
     * Works on a view that was already inflated from list_group_header_item and returns the
     * binding that belongs to it.
     */
    public static ListGroupHeaderItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
