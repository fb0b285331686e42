/*
 * Holds the views of the profile edit form: names, address parts, bank account, VAT number parts,
 * a billing name choice and three switches. Every field is final and is filled once by the
 * constructor, which the concrete binding calls with the views it found in fragment_profile_edit.
 * Callers get an instance only through inflate or bind, which delegate to DataBindingUtil and
 * return the concrete subclass typed as this class. Unlike the list item bindings it declares no
 * variable setter, so every value reaches these views from outside the binding.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

/** The fragment_profile_edit layout's views (the binding implementation is FragmentProfileEditBinding). */
public abstract class AbstractProfileEditBinding extends ViewDataBinding {
    /**
     * The binding only exposes this button; what a click does is set up by the code that uses the
     * binding, typically together with additionalAddressFieldsGroup below.
     */
    public final MaterialButton additionalAddressFieldsButton;
    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so the
     * optional address fields can be shown or hidden in one call instead of one by one.
     */
    public final Group additionalAddressFieldsGroup;
    /**
     * Unlike the address button, it has no matching Group field in this class.
     */
    public final MaterialButton additionalBankAccountFieldsButton;
    public final NameValueField addressText;
    public final TextView addressTitleText;
    public final TextField bankAccountNumberLabel;
    public final TextView bankAccountNumberTitleText;
    public final LinearLayout billingNameContainer;
    public final HorizontalOptionsView billingNameOptionView;
    public final TextView billingNameTitle;
    public final TextField buildingLabel;
    /**
     * A plain View, so only its visibility and layout can be changed; it pairs by name with
     * cashSettlementSwitchLabel, as the other two separators do with their switches.
     */
    public final View cashSettlementSeparator;
    public final SwitchField cashSettlementSwitchLabel;
    public final TextField cityLabel;
    /**
     * The only address part that is a TwoLineButton rather than a TextField.
     */
    public final TwoLineButton countryLabel;
    public final TextView defaultPartnerDataTitle;
    public final TextField doorLabel;
    public final TextField floorLabel;
    public final TextField houseNumberLabel;
    public final TextField ibanNumberLabel;
    public final NameValueField nameText;
    /**
     * NestedScrollView takes a single direct child, so the scrolling part of the form sits inside
     * one container within it.
     */
    public final NestedScrollView nestedScrollView;
    public final TextView oszTitle;
    public final TextField otherCountryVatNumberLabel;
    public final NameValueField primeNumberLabel;
    public final ConstraintLayout profileEditFragmentConstraintLayout;
    public final TextView profileEditTitle;
    public final TextField registrationNumberLabel;
    public final MaterialButton saveProfileButton;
    public final View selfEmployedSeparator;
    public final SwitchField selfEmployedSwitchLabel;
    public final NameValueField shortNameText;
    public final View smallTaxpayerSeparator;
    public final SwitchField smallTaxpayerSwitchLabel;
    public final TextField stairCaseLabel;
    public final TextField streetNameLabel;
    public final TextField streetTypeLabel;
    public final TextField swiftCodeLabel;
    public final TextField vatNumberCountryCodeLabel;
    public final TextView vatNumberTitleText;
    public final TextField vatNumberVatCodeLabel;
    public final TextField zipCodeLabel;

    /**
     * The arguments are positional and sixteen of them are TextField, so swapping two of those
     * still compiles but wires a field to the wrong view; keep the order identical to the field
     * list.
     */
    protected AbstractProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton additionalAddressFieldsButton, Group additionalAddressFieldsGroup, MaterialButton additionalBankAccountFieldsButton, NameValueField addressText, TextView addressTitleText, TextField bankAccountNumberLabel, TextView bankAccountNumberTitleText, LinearLayout billingNameContainer, HorizontalOptionsView billingNameOptionView, TextView billingNameTitle, TextField buildingLabel, View cashSettlementSeparator, SwitchField cashSettlementSwitchLabel, TextField cityLabel, TwoLineButton countryLabel, TextView defaultPartnerDataTitle, TextField doorLabel, TextField floorLabel, TextField houseNumberLabel, TextField ibanNumberLabel, NameValueField nameText, NestedScrollView nestedScrollView, TextView oszTitle, TextField otherCountryVatNumberLabel, NameValueField primeNumberLabel, ConstraintLayout profileEditFragmentConstraintLayout, TextView profileEditTitle, TextField registrationNumberLabel, MaterialButton saveProfileButton, View selfEmployedSeparator, SwitchField selfEmployedSwitchLabel, NameValueField shortNameText, View smallTaxpayerSeparator, SwitchField smallTaxpayerSwitchLabel, TextField stairCaseLabel, TextField streetNameLabel, TextField streetTypeLabel, TextField swiftCodeLabel, TextField vatNumberCountryCodeLabel, TextView vatNumberTitleText, TextField vatNumberVatCodeLabel, TextField zipCodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalAddressFieldsButton = additionalAddressFieldsButton;
        this.additionalAddressFieldsGroup = additionalAddressFieldsGroup;
        this.additionalBankAccountFieldsButton = additionalBankAccountFieldsButton;
        this.addressText = addressText;
        this.addressTitleText = addressTitleText;
        this.bankAccountNumberLabel = bankAccountNumberLabel;
        this.bankAccountNumberTitleText = bankAccountNumberTitleText;
        this.billingNameContainer = billingNameContainer;
        this.billingNameOptionView = billingNameOptionView;
        this.billingNameTitle = billingNameTitle;
        this.buildingLabel = buildingLabel;
        this.cashSettlementSeparator = cashSettlementSeparator;
        this.cashSettlementSwitchLabel = cashSettlementSwitchLabel;
        this.cityLabel = cityLabel;
        this.countryLabel = countryLabel;
        this.defaultPartnerDataTitle = defaultPartnerDataTitle;
        this.doorLabel = doorLabel;
        this.floorLabel = floorLabel;
        this.houseNumberLabel = houseNumberLabel;
        this.ibanNumberLabel = ibanNumberLabel;
        this.nameText = nameText;
        this.nestedScrollView = nestedScrollView;
        this.oszTitle = oszTitle;
        this.otherCountryVatNumberLabel = otherCountryVatNumberLabel;
        this.primeNumberLabel = primeNumberLabel;
        this.profileEditFragmentConstraintLayout = profileEditFragmentConstraintLayout;
        this.profileEditTitle = profileEditTitle;
        this.registrationNumberLabel = registrationNumberLabel;
        this.saveProfileButton = saveProfileButton;
        this.selfEmployedSeparator = selfEmployedSeparator;
        this.selfEmployedSwitchLabel = selfEmployedSwitchLabel;
        this.shortNameText = shortNameText;
        this.smallTaxpayerSeparator = smallTaxpayerSeparator;
        this.smallTaxpayerSwitchLabel = smallTaxpayerSwitchLabel;
        this.stairCaseLabel = stairCaseLabel;
        this.streetNameLabel = streetNameLabel;
        this.streetTypeLabel = streetTypeLabel;
        this.swiftCodeLabel = swiftCodeLabel;
        this.vatNumberCountryCodeLabel = vatNumberCountryCodeLabel;
        this.vatNumberTitleText = vatNumberTitleText;
        this.vatNumberVatCodeLabel = vatNumberVatCodeLabel;
        this.zipCodeLabel = zipCodeLabel;
    }

    /**
     * Inflates without a parent, so the root carries no container layout parameters and the caller
     * must attach it itself.
     */
    public static AbstractProfileEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit, null, false);
    }

    /**
     * With a parent and attachToRoot false, the root gets layout parameters for that parent but is
     * left for the caller to add, which is what a fragment's onCreateView returns.
     */
    public static AbstractProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit, root, attachToRoot);
    }

    /**
     * DataBindingUtil returns the binding already attached to the view when there is one, rather
     * than creating a second.
     */
    public static AbstractProfileEditBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
