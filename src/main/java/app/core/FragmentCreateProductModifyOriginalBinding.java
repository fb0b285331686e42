/*
 * Declares no views for the fragment_create_product_modify_original layout; it only offers inflate
 * and bind entry points that return this binding type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_create_product_modify_original layout's views (the binding implementation is FragmentCreateProductModifyOriginalBindingImpl). */
public abstract class FragmentCreateProductModifyOriginalBinding extends ViewDataBinding {
    /**
     * With no views to store, the constructor only passes its arguments up to ViewDataBinding.
     */
    protected FragmentCreateProductModifyOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentCreateProductModifyOriginalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_product_modify_original, null, false);
    }

    public static FragmentCreateProductModifyOriginalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_product_modify_original, root, attachToRoot);
    }

    /**
     * Returns a binding already attached to view if there is one, otherwise builds one from the
     * view's layout tag.
     */
    public static FragmentCreateProductModifyOriginalBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
