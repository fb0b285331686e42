/*
 * Gives typed access to the views of one product row in a list. The row has a header, an action
 * area, price and VAT fields and a separator. A subclass passes the views it looks up to the
 * protected constructor. The static helpers inflate product_list_item_view, or bind a view of it,
 * through DataBindingUtil and return the result as this type, so an adapter can keep one binding
 * per row.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.PriceNameValueField;

/** The product_list_item_view layout's views (the binding implementation is ProductItemBinding2). */
public abstract class ProductItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LinearLayout actionButtonContainer;
    public final PriceNameValueField grossPriceText;
    public final PriceNameValueField grossUnitPriceText;
    public final LinearLayout headerContainer;
    public final PriceNameValueField netPriceText;
    public final PriceNameValueField netUnitPriceText;
    public final AccessibleTextView productNameText;
    /**
     * Unlike the other fields, separator has the type ViewBindingHelper and not a view type, so
     * its view is reached through that type.
     */
    public final ViewBindingHelper separator;
    public final NameValueField vatText;

    /**
     * The four PriceNameValueFields come in a row, as gross, gross unit, net, net unit. A subclass
     * must pass them in this order, or each row shows one price in another's field without any
     * compile error.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, LinearLayout actionButtonContainer, PriceNameValueField grossPriceText, PriceNameValueField grossUnitPriceText, LinearLayout headerContainer, PriceNameValueField netPriceText, PriceNameValueField netUnitPriceText, AccessibleTextView productNameText, ViewBindingHelper separator, NameValueField vatText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionButtonContainer = actionButtonContainer;
        this.grossPriceText = grossPriceText;
        this.grossUnitPriceText = grossUnitPriceText;
        this.headerContainer = headerContainer;
        this.netPriceText = netPriceText;
        this.netUnitPriceText = netUnitPriceText;
        this.productNameText = productNameText;
        this.separator = separator;
        this.vatText = vatText;
    }

    /**
     * Returns a detached binding whose root the caller still has to attach.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_list_item_view, null, false);
    }

    /**
     * For a list row, pass the RecyclerView as root with attachToRoot false, so the row gets the
     * list's layout params without being added to it.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.product_list_item_view, root, attachToRoot);
    }

    /**
     * The view must be the root of a product_list_item_view layout that was inflated with data
     * binding.
     */
    public static ProductItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
