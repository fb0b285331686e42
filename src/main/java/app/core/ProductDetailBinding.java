/*
 * Gives typed access to the product detail layout's views. These are a product card, its texts,
 * price fields of their own type, a unit of measure field and general name and value fields. A
 * subclass passes the views it looks up to the protected constructor. The static helpers inflate
 * the fragment_product_detail layout, or bind a view of it, through DataBindingUtil and return the
 * result as this type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.PriceNameValueField;
import nav.gov.hu.icon.ui.widget.name_value_fields.UnitOfMeasureNameValueField;

/** The fragment_product_detail layout's views (the binding implementation is FragmentProductDetailBinding). */
public abstract class ProductDetailBinding extends ViewDataBinding {
    /**
     * The fields are declared in a different order from the constructor's parameters. The
     * constructor assigns each one by name, so the order of the declarations means nothing.
     */
    public final MaterialButton actionButton;
    public final TextView name;
    public final TextView customIdentifier;
    public final NameValueField lineNature;
    public final NameValueField vatRate;
    public final NameValueField note;
    public final PriceNameValueField grossPrice;
    public final PriceNameValueField grossUnitPrice;
    public final PriceNameValueField netPrice;
    public final PriceNameValueField netUnitPrice;
    public final MaterialCardView productCard;
    public final NameValueField registry;
    public final UnitOfMeasureNameValueField unitOfMeasure;

    /**
     * The four PriceNameValueFields come together here, as do the name and customIdentifier
     * TextViews and the lineNature, vatRate and note NameValueFields. Swapping two of the same
     * type still compiles but shows, for example, the gross price in the net price field. A
     * subclass must therefore keep this exact order.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, PriceNameValueField grossPrice, PriceNameValueField grossUnitPrice, PriceNameValueField netPrice, PriceNameValueField netUnitPrice, MaterialCardView productCard, NameValueField registry, UnitOfMeasureNameValueField unitOfMeasure, TextView name, TextView customIdentifier, NameValueField lineNature, NameValueField vatRate, NameValueField note) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.grossPrice = grossPrice;
        this.grossUnitPrice = grossUnitPrice;
        this.netPrice = netPrice;
        this.netUnitPrice = netUnitPrice;
        this.productCard = productCard;
        this.registry = registry;
        this.unitOfMeasure = unitOfMeasure;
        this.name = name;
        this.customIdentifier = customIdentifier;
        this.lineNature = lineNature;
        this.vatRate = vatRate;
        this.note = note;
    }

    /**
     * Returns a detached binding whose root the caller still has to add to a parent.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, null, false);
    }

    /**
     * With attachToRoot false, the layout takes root's layout params but is not added to it.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, root, attachToRoot);
    }

    /**
     * The view must be the root of a fragment_product_detail layout that was inflated with data
     * binding.
     */
    public static ProductDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
