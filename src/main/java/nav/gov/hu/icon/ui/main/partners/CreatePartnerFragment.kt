/*
 * Runs a screen for creating or editing a partner, driven by hooks from BasePartnerFragment and
 * the PartnerFormKt helpers. The form state lives in a PartnerViewModel2 shared across the
 * activity: onStart stores a partner model in it, and onResume binds that model back to the views.
 * Save actions send the model's generated request and navigate back once the response is handled.
 * QR scan results arrive through a LiveData in the view model and are merged into the model, then
 * cleared.
 */
package nav.gov.hu.icon.ui.main.partners

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import javax.inject.Inject
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.response.PartnerItem
import nav.gov.hu.icon.network.model.osz.partners.response.Partners
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel
import nav.gov.hu.icon.ui.widget.TextField
import app.core.BasePartnerFragment
import app.core.PartnerViewModel2
import app.core.QrCustomerMapper
import app.core.Resource
import app.core.UnitObject
import app.core.ViewIds
import app.core.areGroupFieldsValid
import app.core.PartnerFormKt.bindPartnerModel
import app.core.canNavigateBack
import app.core.PartnerFormKt.fetchTaxpayerData
import app.core.PartnerFormKt.handleResponse
import app.core.PartnerFormKt.initPartnerFields
import app.core.handleNetworkResource
import app.core.hide
import app.core.isNotNullOrBlank
import app.core.navigateWithDirections
import app.core.PartnerFormKt.readPartnerModel
import app.core.showAttentionDialog

class CreatePartnerFragment : BasePartnerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity rather than the fragment, so the partner model and QR state outlive
     * this fragment, for example while the code reader screen is open.
     */
    private val viewModel: PartnerViewModel2 by lazy {
        ViewModelProvider(requireActivity(), factory).get(PartnerViewModel2::class.java)
    }

    /**
     * Each holder override returns the layout id of a field group that the base class works with.
     */
    override fun getAddressHolderType() = R.id.create_partner_fragment_address_info_fields_id
    override fun getVatHolderType() = R.id.create_partner_fragment_bank_account_fields_id
    override fun getCountryHolderType() = R.id.create_partner_fragment_country_codes_id
    override fun getCategoryHolderType() = R.id.create_partner_customer_category_id

    override fun getPartnerHolderType() = R.id.create_partner_fragment_partner_info_fields_id

    override fun onStart() {
        super.onStart()
        // Runs before onResume, so the model that onResume binds and the later !! reads of
        // partnerUIModel see a value set here.
        loadPartnerModel(viewModel.partnerUIModel?.partnerId)
    }

    override fun onResume() {
        super.onResume()
        bindPartnerModel(this, viewModel.partnerUIModel, isForeignAllowed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateButtonLabels()
        viewModel.customerCategories.value = getSelectedCategory()
        observeQrCustomerData()
    }

    override fun onCategoryChanged(category: CustomerCategory?) {
        // The warning appears only when foreign partners are not allowed; choosing OTHER otherwise
        // passes silently.
        if (!isForeignAllowed() && category == CustomerCategory.OTHER) {
            showAttentionDialog(R.string.customer_category_category_other_alert)
        }
    }

    override fun onIconClicked() {
        navigateWithDirections(ActionOnlyNavDirections(R.id.showPartnerCodeReaderFragment))
    }

    override fun onRefreshRequested() {
        val searchText = requireView().findViewById<TextField>(ViewIds.vatNumberLabel).textFieldText ?: ""
        // Blank text skips both validation and the lookup.
        if (searchText.isNotEmpty()) {
            if (requireView().findViewById<TextField>(ViewIds.vatNumberLabel).validateAndShowError()) {
                // The taxpayer is looked up by the first eight characters of the VAT number
                viewModel.fetchTaxpayer(searchText.substring(0, 8))
                    .observe(viewLifecycleOwner) { di ->
                        fetchTaxpayerData(this, searchText, di)
                    }
            }
        }
    }

    override fun onSearchCleared() {
        val partnerId = viewModel.partnerUIModel?.partnerId

        // The non-short-circuit `and` evaluates both sides, so the validate group is checked even
        // when the VAT number is invalid.
        if (isVatValid() and isValidateGroupShown()) {
            // A filled partner code must first pass the uniqueness lookup before the partner is
            // shown; an empty code goes straight to showing it.
            if (requireView().findViewById<TextField>(ViewIds.partnerCodeLabel).textFieldText.isNotNullOrBlank()) {
                fetchPartnerByCode(requireView().findViewById<TextField>(ViewIds.partnerCodeLabel).textFieldText!!).observe(viewLifecycleOwner) { di ->
                    checkPartnerCodeUnique(partnerId, di)
                }
            } else {
                showPartner(partnerId)
            }
        }
    }

    override fun onPartnerIdChanged(partnerId: String) {
        // Both save paths send the same generated request, and both expect partnerUIModel to have
        // been set in onStart.
        viewModel.updatePartner(partnerId, viewModel.partnerUIModel!!.generateRequest())
            .observe(viewLifecycleOwner) { di -> handleSaveResponse(di) }
    }

    override fun onPartnerIdCleared() {
        viewModel.fetchPartnerDetails(viewModel.partnerUIModel!!.generateRequest())
            .observe(viewLifecycleOwner) { di -> handleSaveResponse(di) }
    }

    override fun requestCityLookup(zipCode: String, countryCode: Country): LiveData<Resource<CityQueryResponse>> =
        viewModel.fetchCityByZip(zipCode, countryCode)

    fun fetchPartnerByCode(partnerCode: String): LiveData<Resource<PartnersResponse>> =
        viewModel.findPartnersByCode(partnerCode)

    private fun updateButtonLabels() {
        // Labels depend on whether the model has a partner id: null means a new partner is being
        // created.
        requireView().findViewById<View>(ViewIds.savePartnerLabel).hide()
        requireView().findViewById<MaterialButton>(ViewIds.saveAndGoToTheProducts).setText(
            getString(if ((viewModel.partnerUIModel?.partnerId == null)) R.string.lbl_save_new_partner else R.string.lbl_save_partner),
        )
        requireView().findViewById<TextView>(ViewIds.createPartnerTitle)
            .setText(getString(if ((viewModel.partnerUIModel?.partnerId == null)) R.string.lbl_new_partner_creation_title else R.string.lbl_action_modify_partner))
        initPartnerFields(this, viewModel.partnerUIModel)
    }

    fun isValidateGroupShown(): Boolean {
        val validateGroup = requireView().findViewById<Group>(ViewIds.validateGroup)
        return validateGroup.areGroupFieldsValid()
    }

    private fun handleSaveResponse(di: Resource<PartnerResponse>) {
        // On success the screen navigates back, and the lambda returns the unit object as its
        // result.
        handleResponse(this, di) {
            canNavigateBack()
            UnitObject.instance
        }
    }

    private fun applyQrCustomerData(data: QRCustomerData) {
        // When no model exists yet, the QR data is applied to a fresh model before binding.
        val appliedModel = viewModel.partnerUIModel ?: PartnerUIModel()
        QrCustomerMapper.applyTo(data, appliedModel)
        bindPartnerModel(this, appliedModel, isForeignAllowed())
    }

    fun loadPartnerModel(partnerId: String?): PartnerUIModel {
        // Stores whatever readPartnerModel builds for this id in the shared view model and also
        // returns it.
        return readPartnerModel(this, partnerId).also { viewModel.partnerUIModel = it }
    }

    private fun showPartner(partnerId: String?) {
        viewModel.partnerUIModel = readPartnerModel(this, partnerId)
        onPartnerIdSelected(partnerId)
    }

    private fun checkPartnerCodeUnique(selectedPartnerId: String?, di: Resource<PartnersResponse>) {
        handleNetworkResource(di, onSuccess = { response: PartnersResponse? ->
            val partnerRows = response?.partners.safeRows()
            if (partnerRows.isEmpty() ||
                partnerRows.firstOrNull()?.partnerId == selectedPartnerId
            ) {
                showPartner(selectedPartnerId)
            } else {
                requireView().findViewById<TextField>(ViewIds.partnerCodeLabel)
                    .showError(getString(R.string.lbl_parner_code_not_unique))
                requireView().findViewById<TextField>(ViewIds.partnerCodeLabel)
                    .requestFocus()
            }
        })
    }

    /**
     * Turns a missing partners object or a missing row list into an empty list.
     */
    private fun Partners?.safeRows(): List<PartnerItem> = this?.rows ?: emptyList()

    private fun observeQrCustomerData() {
        viewModel.qrCustomerState.observe(viewLifecycleOwner) { data ->
            handleQrCustomerData(data)
        }
    }

    private fun handleQrCustomerData(data: QRCustomerData?) {
        // Null is the cleared state posted below, so it is ignored.
        data ?: return

        applyQrCustomerData(data)
        // Clearing the state stops a LiveData redelivery, such as after returning from the reader,
        // from applying the same scan twice.
        viewModel.postQrCustomer(null)
    }
}
