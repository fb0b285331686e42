/*
 * Declares no views for the fragment_create_template layout and offers inflate and bind to get
 * this binding type for it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_create_template layout's views (the binding implementation is FragmentCreateTemplateBindingImpl). */
public abstract class FragmentCreateTemplateBinding extends ViewDataBinding {
    protected FragmentCreateTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With no parent, the root gets no container layout params and is not attached; callers add it
     * themselves.
     */
    public static FragmentCreateTemplateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_template, null, false);
    }

    public static FragmentCreateTemplateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_template, root, attachToRoot);
    }

    /**
     * Reuses a binding already on view, or else builds one from its layout tag.
     */
    public static FragmentCreateTemplateBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
