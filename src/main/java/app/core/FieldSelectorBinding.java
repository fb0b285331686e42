/*
 * Declares the data-binding base class for the field_selector layout, which exposes no views or
 * variables. Its static methods inflate the layout, with or without a parent, or bind an existing
 * view through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The field_selector layout's views (the binding implementation is FieldSelectorBindingImpl). */
public abstract class FieldSelectorBinding extends ViewDataBinding {
    protected FieldSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates detached, with no parent, so the caller attaches the root itself.
     */
    public static FieldSelectorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.field_selector, null, false);
    }

    public static FieldSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.field_selector, root, attachToRoot);
    }

    public static FieldSelectorBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
