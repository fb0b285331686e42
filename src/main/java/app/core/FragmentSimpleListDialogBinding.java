/*
 * Base type for the simple list dialog layout's binding. Each static method delegates to
 * DataBindingUtil, which returns the concrete binding subclass for this layout, and getView passes
 * the binding's root to ViewProvider callers. It declares no view fields, so children are reached
 * only through the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The fragment_simple_list_dialog layout's views (the binding implementation is FragmentSimpleListDialogBindingImpl). */
public abstract class FragmentSimpleListDialogBinding extends ViewDataBinding implements ViewProvider {
    protected FragmentSimpleListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates detached, with no parent; the caller adds the root to a container.
     */
    public static FragmentSimpleListDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_simple_list_dialog, null, false);
    }

    /**
     * Passing attachToRoot true also adds the inflated layout to root; the binding is still for
     * the layout's own top view.
     */
    public static FragmentSimpleListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_simple_list_dialog, root, attachToRoot);
    }

    /**
     * Wraps a view that was already inflated from this layout; DataBindingUtil returns the binding
     * already stored on that view if there is one.
     */
    public static FragmentSimpleListDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        return getRoot();
    }
}
