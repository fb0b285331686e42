/*
 * Gives typed access to the views of the partner detail layout. A subclass looks up the views and
 * passes them to the protected constructor, which keeps each one in a final field. The static
 * helpers inflate the fragment_partner_detail layout, or bind a view of it, through
 * DataBindingUtil and return the result as this type. Callers then reach the screen's views only
 * through these fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;

/** The fragment_partner_detail layout's views (the binding implementation is FragmentPartnerDetailBinding). */
public abstract class PartnerDetailBinding extends ViewDataBinding {
    /**
     * The bank details use NameValueField, a label and value pair, while the name, address, tax
     * number and category texts are plain TextViews.
     */
    public final NameValueField bankAccountNumber;
    public final TextView customIdentifier;
    public final TextView customerCategory;
    public final TextView economicType;
    public final NameValueField euVatNumber;
    public final NameValueField foreignVatNumber;
    public final NameValueField iban;
    public final TextView partnerAddress;
    public final MaterialCardView partnerCard;
    public final TextView partnerName;
    public final NameValueField swift;
    public final TextView taxNumber;

    /**
     * Several neighbouring parameters share a type, for example the customIdentifier,
     * customerCategory and economicType TextViews. If two of them are swapped, the code still
     * compiles but shows the wrong text in each view, so a subclass must pass them in exactly this
     * order.
     */
    protected PartnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NameValueField bankAccountNumber, TextView customIdentifier, TextView customerCategory, TextView economicType, NameValueField euVatNumber, NameValueField foreignVatNumber, NameValueField iban, TextView partnerAddress, MaterialCardView partnerCard, TextView partnerName, NameValueField swift, TextView taxNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountNumber = bankAccountNumber;
        this.customIdentifier = customIdentifier;
        this.customerCategory = customerCategory;
        this.economicType = economicType;
        this.euVatNumber = euVatNumber;
        this.foreignVatNumber = foreignVatNumber;
        this.iban = iban;
        this.partnerAddress = partnerAddress;
        this.partnerCard = partnerCard;
        this.partnerName = partnerName;
        this.swift = swift;
        this.taxNumber = taxNumber;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it somewhere.
     */
    public static PartnerDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_partner_detail, null, false);
    }

    /**
     * When attachToRoot is true, the layout is added to root, but DataBindingUtil.inflate still
     * returns the binding and not the parent.
     */
    public static PartnerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_partner_detail, root, attachToRoot);
    }

    /**
     * Binds a view that is already inflated from this layout. If that view already has a binding,
     * DataBindingUtil.bind returns it instead of making a new one.
     */
    public static PartnerDetailBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
