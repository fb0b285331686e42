/*
 * Gives typed access to the layout_taxpayer_detail layout, which names no views. The inflate
 * methods create the layout through DataBindingUtil and bind wraps a view already inflated from
 * it, returning the same binding type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The layout_taxpayer_detail layout's views (the binding implementation is LayoutTaxpayerDetailBindingImpl). */
public abstract class LayoutTaxpayerDetailBinding extends ViewDataBinding {
    protected LayoutTaxpayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutTaxpayerDetailBinding inflate(LayoutInflater inflater) {
        // The null parent and false attach leave the root unattached; the caller adds it to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_taxpayer_detail, null, false);
    }

    public static LayoutTaxpayerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_taxpayer_detail, root, attachToRoot);
    }

    public static LayoutTaxpayerDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
