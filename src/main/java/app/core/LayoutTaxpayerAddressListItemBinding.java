/*
 * Gives typed access to the layout_taxpayer_address_list_item layout, which names no views.
 * inflate creates it through DataBindingUtil, with or without a parent, and bind wraps a view
 * already inflated from that layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The layout_taxpayer_address_list_item layout's views (the binding implementation is LayoutTaxpayerAddressListItemBindingImpl). */
public abstract class LayoutTaxpayerAddressListItemBinding extends ViewDataBinding {
    protected LayoutTaxpayerAddressListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutTaxpayerAddressListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_taxpayer_address_list_item, null, false);
    }

    public static LayoutTaxpayerAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_taxpayer_address_list_item, root, attachToRoot);
    }

    public static LayoutTaxpayerAddressListItemBinding bind(View view) {
        // Wraps an existing view, which must have been inflated from this layout for the result to
        // be this binding type.
        return DataBindingUtil.bind(view);
    }
}
