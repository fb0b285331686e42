/*
 * Gives typed access to a selected-partner row's action button and its name, tax number and
 * address texts. Instances come from the static inflate or bind methods. These go through
 * DataBindingUtil for selected_partner_list_item_view and return the concrete binding. The
 * constructor only keeps the views passed in.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The selected_partner_list_item_view layout's views (the binding implementation is SelectedPartnerListItemViewBindingImpl). */
public abstract class SelectedPartnerListItemViewBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AccessibleTextView address;
    public final AccessibleTextView name;
    public final AccessibleTextView vatNumber;

    /**
     * No lookup happens here; the subclass supplies the four views in this order.
     */
    protected SelectedPartnerListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, AccessibleTextView address, AccessibleTextView name, AccessibleTextView vatNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.address = address;
        this.name = name;
        this.vatNumber = vatNumber;
    }

    /**
     * Inflates without a parent, so root layout params are not applied.
     */
    public static SelectedPartnerListItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.selected_partner_list_item_view, null, false);
    }

    /**
     * With attachToRoot false, root only provides layout params.
     */
    public static SelectedPartnerListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.selected_partner_list_item_view, root, attachToRoot);
    }

    /**
     * The view must come from this row layout for the typed result to hold.
     */
    public static SelectedPartnerListItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
