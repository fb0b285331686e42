/*
 * Drives the profile edit screen of ProfileEditFragment through extension functions.
 * fillFormFromModel writes issuerDomainModel into the views, and readModelFromForm reads the views
 * back into a copy of a model. Optional bank and address field groups are shown or hidden through
 * the selectedFields LiveData of two data holders, whose observers are registered in
 * initDataHolders. Country choice goes through countryDataHolder; a change of country re-queries
 * the city for the current zip code. The save button validates the layout, maps the read model to
 * a request and observes the submit with IssuerSubmitObserver.
 */
package app.core

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.partners.PartnerAddressFields
import nav.gov.hu.icon.ui.main.partners.PartnerBankInfo
import nav.gov.hu.icon.ui.main.profile.edit.ProfileEditFragment
import nav.gov.hu.icon.ui.main.profile.utils.IssuerDomainModel
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.SwitchField
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView

/**
 * Decides which optional groups to show: a group is selected when any of its model values is
 * non-blank. For example, a blank IBAN with SWIFT "ABC" yields only SWIFT_CODE. Assigning the sets
 * fires the visibility observers.
 */
internal fun ProfileEditFragment.updateOptionalFieldSets(model: IssuerDomainModel) {
    val showBankInfoKeys = mutableSetOf<DatePickerMarker>()
    if (model.bankAccount.iban.isNotNullOrBlank()) {
        showBankInfoKeys.add(PartnerBankInfo.IBAN_NUMBER)
    } else {
        showBankInfoKeys.remove(PartnerBankInfo.IBAN_NUMBER)
    }
    if (model.bankAccount.swift.isNotNullOrBlank()) {
        showBankInfoKeys.add(PartnerBankInfo.SWIFT_CODE)
    } else {
        showBankInfoKeys.remove(PartnerBankInfo.SWIFT_CODE)
    }
    val showAddressKeys = mutableSetOf<DatePickerMarker>()
    // Any one of building, staircase, floor or door being non-blank shows the whole additional
    // address group.
    if (model.address.building.isNotNullOrBlank() ||
        model.address.stairCase.isNotNullOrBlank() ||
        model.address.floor.isNotNullOrBlank() || model.address.door.isNotNullOrBlank()
    ) {
        showAddressKeys.add(PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS)
    } else {
        showAddressKeys.remove(PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS)
    }
    // LiveData.value uses setValue, so this function must run on the main thread.
    bankAccountFieldsHolder.selectedFields.value = showBankInfoKeys
    addressFieldsHolder.selectedFields.value = showAddressKeys
}

/**
 * Builds the new model by copying oldModel and overwriting only the values the form edits, so
 * anything else, such as name, keeps its old value. Required strings fall back to "" when a field
 * has no text, while optional ones stay null.
 */
internal fun ProfileEditFragment.readModelFromForm(oldModel: IssuerDomainModel): IssuerDomainModel {
    val taxNumberNew = oldModel.taxNumber.copy(
        taxpayerId = requireView().findViewById<NameValueField>(ViewIds.primeNumberLabel).text ?: "",
        taxpayerVatCode = requireView().findViewById<TextField>(ViewIds.vatNumberVatCodeLabel).textFieldText
            ?: "",
        taxpayerCountryCode = requireView().findViewById<TextField>(ViewIds.vatNumberCountryCodeLabel).textFieldText
            ?: "",
        euVatNumber = requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).textFieldText,
    )
    // Example: "12345678 12345678-12345678" loses spaces and dashes to 24 digits, which chunked(8)
    // and joinToString turn into "12345678-12345678-12345678". A remainder shorter than eight
    // becomes its own last block.
    val bankAccount = oldModel.bankAccount.copy(
        // digits are regrouped into blocks of eight separated by dashes
        bankAccountNumber = requireView().findViewById<TextField>(ViewIds.bankAccountNumberLabel).textFieldText
            ?.replace(" ", "")
            ?.replace("-", "")
            ?.chunked(8)
            ?.joinToString(separator = "-"),
        iban = requireView().findViewById<TextField>(ViewIds.ibanNumberLabel).textFieldText
            ?.let { normalizeCode(it) },
        swift = requireView().findViewById<TextField>(ViewIds.swiftCodeLabel).textFieldText,
    )
    // The selected pair's first element is turned into a name with toString and resolved with
    // Country.valueOf, defaulting to "HU" when nothing is selected. valueOf throws
    // IllegalArgumentException for a name that matches no constant.
    val address = oldModel.address.copy(
        country = Country.valueOf(
            countryDataHolder.selection().value?.first?.toString()
                ?: "HU"
        ),
        zipCode = requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText ?: "",
        city = requireView().findViewById<TextField>(ViewIds.cityLabel).textFieldText ?: "",
        streetName = requireView().findViewById<TextField>(ViewIds.streetNameLabel).textFieldText
            ?: "",
        streetType = requireView().findViewById<TextField>(ViewIds.streetTypeLabel).textFieldText
            ?: "",
        streetNumber = requireView().findViewById<TextField>(ViewIds.houseNumberLabel).textFieldText,
        building = requireView().findViewById<TextField>(ViewIds.buildingLabel).textFieldText,
        stairCase = requireView().findViewById<TextField>(ViewIds.stairCaseLabel).textFieldText,
        floor = requireView().findViewById<TextField>(ViewIds.floorLabel).textFieldText,
        door = requireView().findViewById<TextField>(ViewIds.doorLabel).textFieldText,
    )
    return oldModel.copy(
        address = address,
        taxNumber = taxNumberNew,
        bankAccount = bankAccount,
        selfEmployed = requireView().findViewById<SwitchField>(ViewIds.selfEmployedSwitchLabel)
            .isSwitchChecked,
        registrationNumber = requireView().findViewById<TextField>(ViewIds.registrationNumberLabel).textFieldText
            ?: "",
        smallTaxPayer = requireView().findViewById<SwitchField>(ViewIds.smallTaxpayerSwitchLabel)
            .isSwitchChecked,
        cashAccounting = requireView().findViewById<SwitchField>(ViewIds.cashSettlementSwitchLabel)
            .isSwitchChecked,
        nameUsed = if (requireView().findViewById<View>(ViewIds.billingNameContainer).visibility == View.VISIBLE) {
            // The billing-name choice is read only while its container is visible. The safe cast
            // gives null when the selected value is not a UsedNameType.
            requireView().findViewById<HorizontalOptionsView>(ViewIds.billingNameOptionView)
                .getSelectedValue() as? UsedNameType
        } else {
            oldModel.nameUsed
        },
    )
}

/**
 * The initial HU selection is posted, so observers receive it on a later main-thread pass.
 * fieldValues is filled only when empty, keyed by enum name with the localized label, so repeated
 * calls don't add entries twice.
 */
internal fun ProfileEditFragment.initCountryOptions() {
    countryDataHolder?.apply {
        selection().postValue(findItem(Country.HU))
    }
    countryDataHolder.selection().observe(viewLifecycleOwner) {
        onCountrySelected(it)
    }
    if (fieldValues.isEmpty()) {
        Country.all().forEach { fieldValues.put(it.name, resources.getString(it.stringRes)) }
    }
}

/**
 * Null selections and reselecting the current country are ignored. Only a real change updates the
 * label and triggers a city lookup.
 */
internal fun ProfileEditFragment.onCountrySelected(it: Pair<ItemKind, Int>?) {
    if (it != null && country != it.first) {
        country = it.first as Country
        requireView().findViewById<TwoLineButton>(ViewIds.countryLabel).setValue(country.stringRes)
        // Any non-null zip text, including an empty string, starts the query.
        if (requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText != null) {
            queryCityByZipCode(
                requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText.toString(),
                country,
            )
        }
    }
}

/**
 * Each holder offers every enum constant. The observers, bound to viewLifecycleOwner, keep field
 * visibility in step with selectedFields for as long as the view exists.
 */
internal fun ProfileEditFragment.initDataHolders() {
    bankAccountFieldsHolder.availableFields = PartnerBankInfo.values().toList()
    bankAccountFieldsHolder.selectedFields.observe(viewLifecycleOwner) {
        updateBankFieldVisibility(it)
    }
    addressFieldsHolder.availableFields = PartnerAddressFields.values().toList()
    addressFieldsHolder.selectedFields.observe(viewLifecycleOwner) {
        updateAddressFieldVisibility(it)
    }
}

/**
 * view is nullable here, so calls after the view is destroyed do nothing. Set elements other than
 * the two bank constants have no effect.
 */
internal fun ProfileEditFragment.updateBankFieldVisibility(it: Set<*>) {
    view?.findViewById<View>(ViewIds.ibanNumberLabel)?.showOrHide(
        it.contains(PartnerBankInfo.IBAN_NUMBER),
    )
    view?.findViewById<View>(ViewIds.swiftCodeLabel)?.showOrHide(
        it.contains(PartnerBankInfo.SWIFT_CODE),
    )
}

internal fun ProfileEditFragment.updateAddressFieldVisibility(it: Set<*>) {
    view?.findViewById<View>(ViewIds.additionalAddressFieldsGroup)?.showOrHide(
        it.contains(PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS),
    )
}

/**
 * Both additional-fields buttons use the same dialog action and differ only in the data holder id
 * they pass.
 */
internal fun ProfileEditFragment.initClickListeners() {
    requireView().findViewById<MaterialButton>(ViewIds.additionalBankAccountFieldsButton)
        .setOnClickListener {
            navigateWithDirections(
                DialogNavigation.factory.additionalFieldsAction(R.id.profile_edit_bank_account_fields_data_holder_id),
            )
        }
    requireView().findViewById<MaterialButton>(ViewIds.additionalAddressFieldsButton)
        .setOnClickListener {
            navigateWithDirections(
                DialogNavigation.factory.additionalFieldsAction(R.id.profile_edit_address_fields_data_holder_id),
            )
        }
    requireView().findViewById<TwoLineButton>(ViewIds.countryLabel).setOnClickListener {
        openCountryDataHolder(it)
    }
    // A failed layout validation makes the click do nothing. Otherwise the form is read over the
    // current issuerDomainModel before mapping.
    requireView().findViewById<MaterialButton>(ViewIds.saveProfileButton).setOnClickListener {
        val constraintLayout =
            requireView().findViewById<ConstraintLayout>(ViewIds.profileEditFragmentConstraintLayout)
        if (constraintLayout.areLayoutFieldsValid()) {
            val model = readModelFromForm(issuerDomainModel)
            val request = issuerMapper.toIssuerRequest(model)
            // Each successful click observes the LiveData returned by this submit with a new
            // IssuerSubmitObserver.
            issuerViewModel.submitIssuer(request).observe(viewLifecycleOwner, IssuerSubmitObserver(this))
        }
    }
}

/**
 * Opens the list dialog through currenciesListAction, passing the country data holder id.
 */
internal fun ProfileEditFragment.openCountryDataHolder(v: View) {
    navigateWithDirections(
        DialogNavigation.factory.currenciesListAction(R.id.profile_edit_country_data_holder_id),
    )
}

/**
 * The zip code is read from the zip field at call time. A null result from queryCities means
 * nothing is observed.
 */
internal fun ProfileEditFragment.queryCityByZipCode(
    toString: String,
    selectedCountry: Country,
) {
    issuerViewModel.queryCities(
        requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText.toString(),
        selectedCountry,
    )?.observe(viewLifecycleOwner) { resource -> onCityQueryResult(resource) }
}

/**
 * The first returned city fills the city field. An empty or missing list clears it to "", so a
 * city from the previous lookup does not remain.
 */
internal fun ProfileEditFragment.onCityQueryResult(resource: Resource<CityQueryResponse>) {
    handleNetworkResource(resource) {
        val city = it?.cities?.firstOrNull()
        if (city != null) {
            view?.findViewById<TextField>(ViewIds.cityLabel)?.textFieldText = city
        } else {
            view?.findViewById<TextField>(ViewIds.cityLabel)?.textFieldText = ""
        }
    }
}

/**
 * country is set right after the selection is posted. When the posted pair carries this same
 * country, onCountrySelected finds no change and skips the zip lookup during initial fill.
 */
internal fun ProfileEditFragment.fillFormFromModel() {
    val model = issuerDomainModel
    countryDataHolder?.apply {
        selection().postValue(findItem(model.address.country))
    }
    country = Country.valueOf(model.address.country.name)
    requireView().findViewById<TwoLineButton>(ViewIds.countryLabel).setValue(country.stringRes)
    requireView().findViewById<NameValueField>(ViewIds.nameText).text = model.name
    requireView().findViewById<NameValueField>(ViewIds.shortNameText).text = model.shortName
    // The short-name row is hidden when the model has no short name.
    requireView().findViewById<View>(ViewIds.shortNameText)
        .setVisible(model.shortName != null)
    requireView().findViewById<NameValueField>(ViewIds.addressText).text = model.address.getFullAddress()
    requireView().findViewById<NameValueField>(ViewIds.primeNumberLabel).text =
        model.taxNumber.taxpayerId
    requireView().findViewById<TextField>(ViewIds.vatNumberVatCodeLabel).textFieldText =
        model.taxNumber.taxpayerVatCode
    requireView().findViewById<TextField>(ViewIds.vatNumberCountryCodeLabel).textFieldText =
        model.taxNumber.taxpayerCountryCode
    requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).textFieldText =
        model.taxNumber.euVatNumber
    requireView().findViewById<TextField>(ViewIds.bankAccountNumberLabel).textFieldText =
        model.bankAccount.bankAccountNumber
    // The IBAN is shown through the same normalizeCode that readModelFromForm applies, so reading
    // back unchanged text keeps its form.
    requireView().findViewById<TextField>(ViewIds.ibanNumberLabel).textFieldText =
        normalizeCode(model.bankAccount.iban)
    requireView().findViewById<TextField>(ViewIds.swiftCodeLabel).textFieldText =
        model.bankAccount.swift

    requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText = model.address.zipCode
    requireView().findViewById<TextField>(ViewIds.cityLabel).textFieldText = model.address.city
    requireView().findViewById<TextField>(ViewIds.streetNameLabel).textFieldText =
        model.address.streetName
    requireView().findViewById<TextField>(ViewIds.streetTypeLabel).textFieldText =
        model.address.streetType
    requireView().findViewById<TextField>(ViewIds.houseNumberLabel).textFieldText =
        model.address.streetNumber
    requireView().findViewById<TextField>(ViewIds.buildingLabel).textFieldText = model.address.building
    requireView().findViewById<TextField>(ViewIds.stairCaseLabel).textFieldText =
        model.address.stairCase
    requireView().findViewById<TextField>(ViewIds.floorLabel).textFieldText = model.address.floor
    requireView().findViewById<TextField>(ViewIds.doorLabel).textFieldText = model.address.door
    requireView().findViewById<SwitchField>(ViewIds.selfEmployedSwitchLabel)
        .setChecked(model.selfEmployed)
    requireView().findViewById<TextField>(ViewIds.registrationNumberLabel).textFieldText =
        model.registrationNumber
    requireView().findViewById<SwitchField>(ViewIds.smallTaxpayerSwitchLabel)
        .setChecked(model.smallTaxPayer)
    requireView().findViewById<SwitchField>(ViewIds.cashSettlementSwitchLabel).setChecked(model.cashAccounting)
    // Runs last so the optional groups match the model's bank and address values just written.
    updateOptionalFieldSets(issuerDomainModel)
}

/**
 * Sorts countries by their localized names using the collator from LanguageHelper, and returns
 * early when countryDataHolder is null. context!! throws when the fragment has no context.
 */
internal fun ProfileEditFragment.sortCountriesWithHungaryFirst() {
    val list: MutableList<Country> =
        countryDataHolder?.let {
            val sort = LanguageHelper.getCollator(context!!)
            Country.all()
                .sortedWith(compareBy(sort) { item: Country -> resources.getString(item.stringRes) })
                .toMutableList()
        } ?: return
    // Hungary is moved to the top of the alphabetically sorted list
    val hu = list.indexOfFirst { it == Country.HU }
    // Removing HU and reinserting it at index 0 leaves the rest in collated order.
    val huValue = list.removeAt(hu)
    list.add(0, huValue)
    // Replaces the holder's items with the reordered array.
    countryDataHolder?.setItems(list.toTypedArray())
}
