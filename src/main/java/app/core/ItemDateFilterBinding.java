/*
 * Gives typed access to the item_date_filter layout, which names no views of its own. The inflate
 * methods create the layout through DataBindingUtil, and bind wraps a view already inflated from
 * it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The item_date_filter layout's views (the binding implementation is ItemDateFilterBindingImpl). */
public abstract class ItemDateFilterBinding extends ViewDataBinding {
    protected ItemDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemDateFilterBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from the layout file; the
        // three-argument form with a parent keeps them.
        return DataBindingUtil.inflate(inflater, R.layout.item_date_filter, null, false);
    }

    public static ItemDateFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_date_filter, root, attachToRoot);
    }

    public static ItemDateFilterBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
