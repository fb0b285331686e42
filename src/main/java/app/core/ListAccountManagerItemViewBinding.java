/*
 * Gives typed access to the list_account_manager_item_view layout: its row container and the
 * customer name and display name views. All three come in as constructor arguments, so the
 * creating code must find them first; the implementation passes the root itself as the row
 * container.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The list_account_manager_item_view layout's views (the binding implementation is ListAccountManagerItemViewBindingImpl). */
public abstract class ListAccountManagerItemViewBinding extends ViewDataBinding {
    public final LinearLayout rowContainer;
    public final TextView customerName;
    public final TextView displayName;

    /**
     * Each view is stored as given; a null argument leaves its field null.
     */
    protected ListAccountManagerItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rowContainer, TextView customerName, TextView displayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowContainer = rowContainer;
        this.customerName = customerName;
        this.displayName = displayName;
    }

    public static ListAccountManagerItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_manager_item_view, null, false);
    }

    public static ListAccountManagerItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_account_manager_item_view, root, attachToRoot);
    }

    /**
     * bind reuses a binding already stored on the view, otherwise creates one for the layout the
     * view came from.
     */
    public static ListAccountManagerItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
