/*
 * Declares the partner form's views as public final fields and gives ways to get such a binding
 * for the fragment_create_partner layout. The protected constructor fills the fields once, from
 * views a subclass has found, and callers then read the fields directly. inflate creates new views
 * and their binding together, while bind works on a view tree that already exists. The two are
 * alternative entry points, not steps in a sequence.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_create_partner layout's views (the binding implementation is PartnerFormBinding). */
public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Every field is final and set only by the constructor, so a built binding cannot be pointed
     * at other views.
     */
    public final TextField IBANNumberLabel;
    public final TextField SWIFTCodeLabel;
    public final MaterialButton addAdditionalAddressFields;
    public final MaterialButton addAdditionalBankAccountFields;
    public final MaterialButton addAdditionalPartnerInfoFields;
    public final TextField bankAccountNumberLabel;
    public final TextView bankAccountNumberTitle;
    public final TextView basicInfoTitle;
    public final TextField buildingLabel;
    public final TextField cityLabel;
    public final TextView createPartnerTitle;
    public final TextField doorLabel;
    public final TextField floorLabel;
    public final TextField houseNumberLabel;
    public final NameValueField incorporationType;
    public final MaterialButton loadPartnerButton;
    public final TextField otherCountryVatNumberLabel;
    public final TextView partnerAddressInfoTitle;
    public final TextField partnerCodeLabel;
    public final TwoLineButton partnerCountryLabel;
    public final TextField partnerInfoNameLabel;
    public final TextField partnerShortnameLabel;
    public final TwoLineButton partnerTypeLabel;
    public final MaterialButton saveAndGoToTheProducts;
    public final SwitchField savePartnerLabel;
    public final TextView searchVatNumberHint;
    public final TextField stairCaseLabel;
    public final TextField streetNameLabel;
    public final TextField streetTypeLabel;
    public final TextField thirdCountryVatNumberLabel;
    /**
     * Because this is a ConstraintLayout Group, setting its visibility applies to every view it
     * references in the layout, so one call shows or hides them together.
     */
    public final Group validateGroup;
    public final TextView vatErrorLabel;
    public final TextField vatNumberLabel;
    public final TextField zipCodeLabel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding
     * sizes its listener slots by it. Each view argument is stored in the field of the same name,
     * so a subclass must pass its views in this parameter order.
     */
    protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextField IBANNumberLabel, TextField SWIFTCodeLabel, MaterialButton addAdditionalAddressFields, MaterialButton addAdditionalBankAccountFields, MaterialButton addAdditionalPartnerInfoFields, TextField bankAccountNumberLabel, TextView bankAccountNumberTitle, TextView basicInfoTitle, TextField buildingLabel, TextField cityLabel, TextView createPartnerTitle, TextField doorLabel, TextField floorLabel, TextField houseNumberLabel, NameValueField incorporationType, MaterialButton loadPartnerButton, TextField otherCountryVatNumberLabel, TextView partnerAddressInfoTitle, TextField partnerCodeLabel, TwoLineButton partnerCountryLabel, TextField partnerInfoNameLabel, TextField partnerShortnameLabel, TwoLineButton partnerTypeLabel, MaterialButton saveAndGoToTheProducts, SwitchField savePartnerLabel, TextView searchVatNumberHint, TextField stairCaseLabel, TextField streetNameLabel, TextField streetTypeLabel, TextField thirdCountryVatNumberLabel, Group validateGroup, TextView vatErrorLabel, TextField vatNumberLabel, TextField zipCodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.IBANNumberLabel = IBANNumberLabel;
        this.SWIFTCodeLabel = SWIFTCodeLabel;
        this.addAdditionalAddressFields = addAdditionalAddressFields;
        this.addAdditionalBankAccountFields = addAdditionalBankAccountFields;
        this.addAdditionalPartnerInfoFields = addAdditionalPartnerInfoFields;
        this.bankAccountNumberLabel = bankAccountNumberLabel;
        this.bankAccountNumberTitle = bankAccountNumberTitle;
        this.basicInfoTitle = basicInfoTitle;
        this.buildingLabel = buildingLabel;
        this.cityLabel = cityLabel;
        this.createPartnerTitle = createPartnerTitle;
        this.doorLabel = doorLabel;
        this.floorLabel = floorLabel;
        this.houseNumberLabel = houseNumberLabel;
        this.incorporationType = incorporationType;
        this.loadPartnerButton = loadPartnerButton;
        this.otherCountryVatNumberLabel = otherCountryVatNumberLabel;
        this.partnerAddressInfoTitle = partnerAddressInfoTitle;
        this.partnerCodeLabel = partnerCodeLabel;
        this.partnerCountryLabel = partnerCountryLabel;
        this.partnerInfoNameLabel = partnerInfoNameLabel;
        this.partnerShortnameLabel = partnerShortnameLabel;
        this.partnerTypeLabel = partnerTypeLabel;
        this.saveAndGoToTheProducts = saveAndGoToTheProducts;
        this.savePartnerLabel = savePartnerLabel;
        this.searchVatNumberHint = searchVatNumberHint;
        this.stairCaseLabel = stairCaseLabel;
        this.streetNameLabel = streetNameLabel;
        this.streetTypeLabel = streetTypeLabel;
        this.thirdCountryVatNumberLabel = thirdCountryVatNumberLabel;
        this.validateGroup = validateGroup;
        this.vatErrorLabel = vatErrorLabel;
        this.vatNumberLabel = vatNumberLabel;
        this.zipCodeLabel = zipCodeLabel;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    public static FormBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_partner, null, false);
    }

    /**
     * A non-null root supplies the layout params and, when attachToRoot is true, also receives the
     * new view. The result is cast to this type, so the layout must map to a FormBindingBase
     * subclass.
     */
    public static FormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_partner, root, attachToRoot);
    }

    /**
     * Returns the binding already attached to view if there is one, otherwise builds one from the
     * view's layout tag. A view not inflated from a binding layout throws
     * IllegalArgumentException.
     */
    public static FormBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
