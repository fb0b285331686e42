/*
 * Holds one action row's views and the InvoiceAction it shows; setAction hands the action to the
 * concrete binding, which presents it in these views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The action_item_view layout's views and variables (the binding implementation is DrawableTextItemBinding). */
public abstract class ActionItemViewBinding extends ViewDataBinding {
    public final ConstraintLayout actionView;
    public final ImageView icon;
    public final TextView label;
    public final View separator;
    /**
     * Nothing in this class assigns the action, so it stays null unless a subclass sets it.
     */
    protected InvoiceAction action;

    protected ActionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionView, ImageView icon, TextView label, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.icon = icon;
        this.label = label;
        this.separator = separator;
    }

    public static ActionItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.action_item_view, null, false);
    }

    public static ActionItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.action_item_view, root, attachToRoot);
    }

    public static ActionItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Abstract here because the code that writes the action into the views belongs to the concrete
     * binding.
     */
    public abstract void setAction(InvoiceAction action);
}
