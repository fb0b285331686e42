/*
 * Gives typed access to the list_account_item_view layout's customer name and display name views.
 * Unlike the other bindings here it takes both views as constructor arguments, so the creating
 * code must find them first.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The list_account_item_view layout's views (the binding implementation is ListAccountItemViewBindingImpl). */
public abstract class ListAccountItemViewBinding extends ViewDataBinding {
    public final TextView customerName;
    public final TextView displayName;

    /**
     * Each view is stored as given, so a null argument leaves its field null for the binding's
     * life.
     */
    protected ListAccountItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView customerName, TextView displayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerName = customerName;
        this.displayName = displayName;
    }

    public static ListAccountItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_item_view, null, false);
    }

    public static ListAccountItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_item_view, root, attachToRoot);
    }

    /**
     * bind returns a binding already stored on the view if there is one, otherwise creates one for
     * the layout the view came from.
     */
    public static ListAccountItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
