/*
 * Drives the invoice partner form: it keeps the form in sync with the partner model held by
 * CreateInvoicePartnerViewModel and moves on once a partner is found, cleared or saved. Form
 * values are read into a PartnerUIModel through readPartnerModel and stored on the view model
 * before each request. Each request returns LiveData observed with viewLifecycleOwner, and its
 * result leads to openNext or openEditor, chosen by isEditing and currentState. When currentState
 * is GeneratorOptions, foreign partners are allowed: address fields become optional, the load and
 * save controls appear, category alerts are skipped and foreign VAT, IBAN and SWIFT checks count.
 * The model is bound on resume and read back from the form on pause.
 */
package nav.gov.hu.icon.ui.main.createInvoice.partner

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.BasePartnerFragment
import app.core.Correction
import app.core.CreateInvoicePartnerFragmentArgs
import app.core.CreateInvoicePartnerViewModel
import app.core.FromPartner
import app.core.FromProductState
import app.core.GeneratorOptions
import app.core.TemplateMode as InitialState
import app.core.PartnerCreated
import app.core.InvoiceModes as ResetState
import app.core.Resource
import app.core.ViewState
import app.core.areGroupFieldsValid
import app.core.PartnerFormKt.bindPartnerModel
import app.core.PartnerFormKt.fetchTaxpayerData
import app.core.handleNetworkResource
import app.core.PartnerFormKt.handleResponse
import app.core.hide
import app.core.PartnerFormKt.initPartnerFields
import app.core.isNotNullOrBlank
import app.core.openDetails
import app.core.openEditor
import app.core.openInitial
import app.core.openList
import app.core.openNext
import app.core.openSearch
import app.core.PartnerFormKt.readPartnerModel
import app.core.show
import app.core.UnitObject
import app.core.showAttentionDialog
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.partners.PartnerInfoField
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.widget.SwitchField
import nav.gov.hu.icon.ui.widget.TextField

class CreateInvoicePartnerFragment : BasePartnerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy because factory is a lateinit injected field, so the first access must come after
     * injection or it throws UninitializedPropertyAccessException.
     */
    val viewModel by lazy { ViewModelProvider(this, factory)[CreateInvoicePartnerViewModel::class.java] }
    val args by navArgs<CreateInvoicePartnerFragmentArgs>()

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume, so the form shows the model that onPause last read back from
        // the fields.
        bindPartnerModel(this, viewModel.partnerModel, isForeignAllowed())
    }

    override fun onCategoryChanged(category: CustomerCategory?) {
        // In GeneratorOptions state no category alert is shown.
        if (isForeignAllowed()) return
        when (category) {
            CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER -> showAttentionDialog(R.string.customer_category_domestic_registered_taxpayer_alert)
            CustomerCategory.OTHER -> showAttentionDialog(R.string.customer_category_category_other_alert_verbose)
            else -> { /* Do nothing */ }
        }
    }

    override fun onIconClicked() {
        openSearch()
    }

    override fun onPartnerIdChanged(partnerId: String) {
        // The current form values are stored under the new id before the fetch, and the result
        // goes to handleSearchResponse.
        viewModel.updateModel(readPartnerModelAndUpdate(partnerId))
        viewModel.fetchPartnerInfo(partnerId)
            .observe(viewLifecycleOwner) { handleSearchResponse(it) }
    }

    override fun onRefreshRequested() {
        // The view and the field must exist here, or the non-null assertion throws.
        val vat = view?.findViewById<TextField>(R.id.vatNumberLabel)!!.textFieldText
        if (vat != null && vat.isNotEmpty() && view?.findViewById<TextField>(R.id.vatNumberLabel)!!.validate()) {
            viewModel
                .searchVat(vat.substring(startIndex = 0, endIndex = 8))
                .observe(viewLifecycleOwner) {
                    fetchTaxpayerData(this, vat, it)
                    view?.findViewById<Group>(R.id.validateGroup)!!.areGroupFieldsValid()
                }
        }
    }

    override fun onPartnerIdCleared() {
        // Stores the model with a null id, then sends the request built from it; the response is
        // handled by handleSaveResponse.
        viewModel.updateModel(readPartnerModelAndUpdate(null))
        viewModel.generateRequest(viewModel.partnerModel.generateRequest())
            .observe(viewLifecycleOwner) { handleSaveResponse(it) }
    }

    override fun onPause() {
        super.onPause()
        // Reads the fields back into viewModel.partnerModel before unbind, so the next onResume
        // restores them.
        readPartnerModelAndUpdate(viewModel.partnerModel.partnerId)
        binding.unbind()
    }

    override fun onSearchCleared() {
        val partnerId: String? = viewModel.partnerModel.partnerId
        // Nothing happens when the VAT and bank checks fail.
        if (validateVatNumbers()) {

            val partnerCode: String? = view?.findViewById<TextField>(R.id.partnerCodeLabel)!!.textFieldText

            // A given partner code is checked first when the partner is going to be saved
            if (partnerCode.isNotNullOrBlank()
                && (view?.findViewById<View>(R.id.savePartnerLabel)!!.isGone
                        || view?.findViewById<SwitchField>(R.id.savePartnerLabel)!!.isSwitchChecked)) {
                fetchPartnerByCode(view?.findViewById<TextField>(R.id.partnerCodeLabel)!!.textFieldText!!)
                    .observe(viewLifecycleOwner) { onPartnerFetched(partnerId, it) }
            } else {
                handleSavedPartner(partnerId)
            }
        }
    }

    /**
     * The code counts as free when no rows come back or the first row has this partner's id; e.g.
     * editing partner A and getting row A goes on, getting row B shows the error and focuses the
     * field.
     */
    private fun onPartnerFetched(partnerId: String?, response: Resource<PartnersResponse>) =
        handleNetworkResource(response) { partnersResponse ->
            val rows = partnersResponse?.partners?.rows ?: emptyList()
            // The partner code must not belong to another partner
            if (rows.isNotEmpty() && rows.firstOrNull()?.partnerId != partnerId) {
                view?.findViewById<TextField>(R.id.partnerCodeLabel)!!
                    .showError(getString(R.string.lbl_parner_code_not_unique))
                view?.findViewById<TextField>(R.id.partnerCodeLabel)!!.requestFocus()
            } else {
                handleSavedPartner(partnerId)
            }
        }

    /**
     * If the save switch is on, onPartnerIdSelected takes over; otherwise the model is stored and
     * the form goes to the next step when editing, or to the step chosen by the current state.
     */
    private fun handleSavedPartner(partnerId: String?) {
        viewModel.partnerModel = readPartnerModel(this, partnerId)
        if (view?.findViewById<SwitchField>(R.id.savePartnerLabel)!!.isSwitchChecked)
            onPartnerIdSelected(partnerId)
        else {
            viewModel.updateModel(readPartnerModelAndUpdate(partnerId))
            if (viewModel.isEditing) {
                openNext()
            } else handleSaveState(viewModel.currentState, this)
        }
    }

    /**
     * InitialState and ResetState are import aliases of TemplateMode and InvoiceModes. ResetState
     * leaves the screen as it is, and null or any state not listed throws NotImplementedError.
     */
    fun handleSaveState(state: ViewState?, fragment: CreateInvoicePartnerFragment) {
        when (state) {
            is InitialState, is PartnerCreated, is GeneratorOptions -> fragment.openNext()
            is Correction, is FromPartner, is FromProductState -> fragment.openEditor()
            is ResetState -> {}
            else -> throw NotImplementedError()
        }
    }

    /**
     * Once handleResponse has a result, editing goes forward and otherwise handleEditState picks
     * the step; the block returns UnitObject.instance.
     */
    private fun handleSearchResponse(response: Resource<PartnerResponse>) = handleResponse(this, response) {
        if (viewModel.isEditing) {
            openNext()
        } else {
            handleEditState(viewModel.currentState, this@CreateInvoicePartnerFragment)
        }
        UnitObject.instance
    }

    /**
     * The handleResponse callback opens the editor whatever the current state is.
     */
    private fun handleSaveResponse(response: Resource<PartnerResponse>) = handleResponse(this, response) {
        openEditor()
        UnitObject.instance
    }

    /**
     * After a search the mapping differs from handleSaveState: Correction, InitialState,
     * PartnerCreated and GeneratorOptions open the editor, and FromPartner and FromProductState go
     * forward. Null or other states throw.
     */
    private fun handleEditState(state: ViewState?, fragment: CreateInvoicePartnerFragment) {
        when (state) {
            is Correction, is InitialState, is PartnerCreated, is GeneratorOptions -> fragment.openEditor()
            is FromPartner, is FromProductState -> fragment.openNext()
            is ResetState -> {}
            else -> throw NotImplementedError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup: initial view, fields from the stored model, list, then
        // details, with the save control hidden when the navigation argument asks for it.
        openInitial()
        initPartnerFields(this, viewModel.partnerModel)
        openList()
        openDetails(args.shouldHideSavePartner)
        // Foreign mode clears the country, makes name and the four address fields optional, and
        // shows the load button and the save switch.
        if (isForeignAllowed()) {
            countryCode = Country.NONE
            this.view?.findViewById<TextField>(R.id.partnerInfoNameLabel)!!.optional = true
            this.view?.findViewById<TextField>(R.id.zipCodeLabel)!!.optional = true
            this.view?.findViewById<TextField>(R.id.cityLabel)!!.optional = true
            this.view?.findViewById<TextField>(R.id.streetNameLabel)!!.optional = true
            this.view?.findViewById<TextField>(R.id.streetTypeLabel)!!.optional = true
            this.view?.findViewById<MaterialButton>(R.id.loadPartnerButton)!!.visibility = View.VISIBLE
            val loadPartnerButton = this.view?.findViewById<View>(R.id.loadPartnerButton)!!
            // The listener keeps the button and this fragment.
            loadPartnerButton.setOnClickListener(LoadPartnerClickListener(loadPartnerButton, this))
            this.view?.findViewById<View>(R.id.savePartnerLabel)!!.show()
        }
    }

    override fun requestCityLookup(zipCode: String, countryCode: Country): LiveData<Resource<CityQueryResponse>> =
        viewModel.queryCity(zipCode, countryCode)

    /**
     * Each holder getter returns a view id from this screen's layout.
     */
    override fun getCountryHolderType() = R.id.create_invoice_partner_fragment_country_codes_id

    override fun getVatHolderType() = R.id.create_invoice_partner_bank_account_id

    override fun getPartnerHolderType() = R.id.create_invoice_partner_fragment_partner_info_id

    override fun getAddressHolderType() = R.id.create_invoice_partner_address_info_id

    override fun getCategoryHolderType() = R.id.create_invoice_partner_customer_category_id

    /**
     * True only for GeneratorOptions; the other states keep domestic-only rules.
     */
    override fun isForeignAllowed() = viewModel.currentState is GeneratorOptions

    /**
     * Both stores and returns the model, so callers can pass it straight to updateModel.
     */
    fun readPartnerModelAndUpdate(partnerId: String?): PartnerUIModel {
        val partnerModel = readPartnerModel(this, partnerId)
        viewModel.partnerModel = partnerModel
        return partnerModel
    }

    fun fetchPartnerByCode(partnerCode: String): LiveData<Resource<PartnersResponse>> =
        viewModel.fetchPartner(partnerCode)

    /**
     * A field that is not required counts as valid. The foreign VAT, IBAN and SWIFT fields are
     * still validated when foreign partners are not allowed, but their results are then left out.
     * Boolean `and` does not short-circuit, so the group check and isVatValid both run.
     */
    override fun validateVatNumbers(): Boolean {
        val euVat =
            if (view?.findViewById<TextField>(R.id.vatNumberLabel)!!.isRequired())
                view?.findViewById<TextField>(R.id.vatNumberLabel)!!.validate()
            else true

        val euOtherVat =
            if (view?.findViewById<TextField>(R.id.otherCountryVatNumberLabel)!!.isRequired())
                validateOtherCountryVat()
            else true

        val thirdCountryVatRequired =
            if (view?.findViewById<TextField>(R.id.thirdCountryVatNumberLabel)!!.isRequired())
                view?.findViewById<TextField>(R.id.thirdCountryVatNumberLabel)!!.validate()
            else true

        // E.g. a required EU VAT number that fails makes foreignVat false, even if the other two
        // pass.
        val foreignVat = euVat and euOtherVat and thirdCountryVatRequired

        val iban =
            if (view?.findViewById<TextField>(R.id.IBANNumberLabel)!!.isRequired())
                view?.findViewById<TextField>(R.id.IBANNumberLabel)!!.validate()
            else true
        val swift =
            if (view?.findViewById<TextField>(R.id.SWIFTCodeLabel)!!.isRequired())
                view?.findViewById<TextField>(R.id.SWIFTCodeLabel)!!.validate()
            else true

        // Foreign VAT numbers and bank details are only checked when foreign partners are allowed
        val foreign = if (isForeignAllowed()) foreignVat and iban and swift else true

        return view?.findViewById<Group>(R.id.validateGroup)!!.areGroupFieldsValid() and isVatValid() and foreign
    }

    override fun applyDomesticTaxpayerMode() {
        super.applyDomesticTaxpayerMode()
        // For a domestic registered taxpayer the VAT field and its search hint are hidden.
        view?.findViewById<View>(R.id.vatNumberLabel)!!.hide()
        view?.findViewById<View>(R.id.searchVatNumberHint)!!.hide()
    }

    override fun applyOtherMode() {
        super.applyOtherMode()
        // A null flag counts as off, so nothing changes.
        if (viewModel.otherCountryVatEnabled == true) {
            view?.findViewById<View>(R.id.vatNumberLabel)!!.show()
            view?.findViewById<View>(R.id.searchVatNumberHint)!!.show()
            val collection = partnerHolder.selectedFields?.value
            // Adds the other-country VAT field to the selected fields and posts the list back so
            // observers are notified.
            collection?.add(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER)
            partnerHolder.selectedFields.postValue(collection)
            // Offers every partner field except the third-country VAT number.
            partnerHolder.availableFields = (PartnerInfoField.values().toMutableList().apply {
                remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)
            })
        }
    }
}
