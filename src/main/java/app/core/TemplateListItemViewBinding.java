/*
 * Data binding base class for the template_list_item_view layout. The static inflate and bind
 * methods go through DataBindingUtil, which creates the layout's binding and returns it as this
 * type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The template_list_item_view layout's views (the binding implementation is TemplateListItemViewBindingImpl). */
public abstract class TemplateListItemViewBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected TemplateListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TemplateListItemViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the new view takes no layout params from one and is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.template_list_item_view, null, false);
    }

    public static TemplateListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.template_list_item_view, root, attachToRoot);
    }

    public static TemplateListItemViewBinding bind(View view) {
        // view must be the root of an inflated template_list_item_view layout.
        // DataBindingUtil.bind returns the existing binding when the view already has one.
        return DataBindingUtil.bind(view);
    }
}
