/*
 * Drives the issuer profile edit form. On view creation it connects shared data holders and click
 * listeners, and builds the domain model from the activity-scoped view model's response through
 * the mapper to fill the form. It then attaches validators to individual fields and a zip code
 * watcher. The watcher debounces typing and starts city lookups as coroutines in the fragment's
 * own main-thread scope. Each validator returns either the valid result or a CustomError carrying
 * a string resource.
 */
package nav.gov.hu.icon.ui.main.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.core.CustomError
import app.core.DataHolderFactory
import app.core.IssuerMapper
import app.core.ProfileViewModel
import app.core.ValidResult as Valid
import app.core.Validators
import app.core.VatValidator
import app.core.fillFormFromModel
import app.core.initClickListeners
import app.core.initCountryOptions
import app.core.initDataHolders
import app.core.isNotNullOrBlank
import app.core.queryCityByZipCode
import app.core.showOrHide
import app.core.sortCountriesWithHungaryFirst
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.profile.utils.IssuerDomainModel
import app.core.AdditionalFieldsDataHolder
import app.core.FilterListDataHolder
import app.core.BaseHolder as ValidationResult
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.SwitchField
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import java.util.regex.Pattern

class ProfileEditFragment : BaseFragment(), CoroutineScope {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity through requireActivity, so fragments of the same activity share the
     * profile response; lazy, so it is first resolved in onViewCreated.
     */
    val issuerViewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ProfileViewModel::class.java]
    }

    lateinit var issuerDomainModel: IssuerDomainModel
    val issuerMapper = IssuerMapper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_edit, container, false)
    }

    /**
     * Coroutines launched from this scope run on the main thread, which lets the zip watcher read
     * and update views after its delay.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main

    /**
     * Passed to queryCityByZipCode by the zip watcher and starts as HU.
     */
    var country: Country = Country.HU

    // Data holders are shared by id: the registered one is reused, or created on first use
    val countryDataHolder: FilterListDataHolder by lazy {
        if (DataHolderFactory.holders[R.id.profile_edit_country_data_holder_id] == null) {
            DataHolderFactory.holders[R.id.profile_edit_country_data_holder_id] = FilterListDataHolder()
        }
        DataHolderFactory.holders[R.id.profile_edit_country_data_holder_id]!! as FilterListDataHolder
    }

    val bankAccountFieldsHolder: AdditionalFieldsDataHolder by lazy {
        if (DataHolderFactory.holders[R.id.profile_edit_bank_account_fields_data_holder_id] == null) {
            DataHolderFactory.holders[R.id.profile_edit_bank_account_fields_data_holder_id] =
                AdditionalFieldsDataHolder()
        }
        DataHolderFactory.holders[R.id.profile_edit_bank_account_fields_data_holder_id]!! as AdditionalFieldsDataHolder
    }

    val addressFieldsHolder: AdditionalFieldsDataHolder by lazy {
        if (DataHolderFactory.holders[R.id.profile_edit_address_fields_data_holder_id] == null) {
            DataHolderFactory.holders[R.id.profile_edit_address_fields_data_holder_id] =
                AdditionalFieldsDataHolder()
        }
        DataHolderFactory.holders[R.id.profile_edit_address_fields_data_holder_id]!! as AdditionalFieldsDataHolder
    }

    val fieldValues = linkedMapOf<String, String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDataHolders()
        initClickListeners()
        // Both switch directions clear the registration number, so a hidden field never keeps a
        // value typed while it was shown.
        requireView().findViewById<SwitchField>(R.id.selfEmployedSwitchLabel)
            .onSwitchChanged = { selfEmployed ->
                this@ProfileEditFragment.view?.findViewById<View>(R.id.registrationNumberLabel)
                    ?.showOrHide(selfEmployed)
                this@ProfileEditFragment.view?.findViewById<TextField>(R.id.registrationNumberLabel)!!.textFieldText =
                    null
            }
        // The domain model is built and the form filled only when the view model already holds
        // response data.
        issuerViewModel.responseLiveData.value?.data?.let {
            issuerDomainModel = issuerMapper.toDomainModel(it)
            fillFormFromModel()
        }
        requireView().findViewById<TextField>(R.id.ibanNumberLabel).customValidation =
            Validators.regexValidator(getString(R.string.iban_number_regex))
        requireView().findViewById<TextField>(R.id.otherCountryVatNumberLabel).customValidation =
            {
                if (isValidOtherCountryVat(it)) Valid else CustomError(R.string.lbl_invalid_taxpayer_id)
            }
        // The validator object is shared by every instance of this fragment because it keeps no
        // state.
        requireView().findViewById<TextField>(R.id.bankAccountNumberLabel).customValidation =
            BankAccountNumberValidator
        requireView().findViewById<TextField>(R.id.vatNumberCountryCodeLabel).customValidation =
            VatValidator::validate
        requireView().findViewById<TextField>(R.id.zipCodeLabel)
            .textInputEditText.addTextChangedListener(ZipCodeWatcher(this))
        sortCountriesWithHungaryFirst()
        initCountryOptions()
        updateBillingName()
    }

    /**
     * Debounces lookups: each qualifying edit stores its trimmed zip in lastZipCode and launches a
     * coroutine. After the delay, the coroutine queries only if lastZipCode still matches its own
     * zip. For example, typing 1051 and then 10511 within 300 ms leaves the first coroutine seeing
     * 10511, so only the second one queries.
     */
    class ZipCodeWatcher(private val fragment: ProfileEditFragment) : TextWatcher {
        private var lastZipCode: String = ""

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(fieldValue: Editable) {
            // Texts shorter than four characters never trigger a lookup. Text set while the field
            // is unfocused is ignored as well.
            if (fieldValue.length >= 4) {
                if (fragment.view?.findViewById<TextField>(R.id.zipCodeLabel)!!
                        .textInputEditText.isFocused
                ) {
                    val zipCode = fieldValue.toString().trim()
                    // Re-entering the same trimmed zip, for instance by adding only trailing
                    // spaces, launches no new lookup.
                    if (zipCode == lastZipCode) {
                        return
                    }
                    lastZipCode = zipCode
                    fragment.launch {
                        // Only query once the zip code has stayed unchanged for the delay
                        delay(300)
                        if (zipCode == lastZipCode) {
                            fragment.queryCityByZipCode(fieldValue.toString(), fragment.country)
                        }
                    }
                }
            }
        }
    }

    /**
     * The billing name choice is shown only when name is non-blank and shortName is non-null and
     * non-blank. The option view always receives every UsedNameType value, with nameUsed
     * preselected.
     */
    fun updateBillingName() {
        val show = !issuerDomainModel.name.isBlank() && issuerDomainModel.shortName.isNotNullOrBlank()
        view?.findViewById<View>(R.id.billingNameContainer)?.showOrHide(show)
        view?.findViewById<HorizontalOptionsView>(R.id.billingNameOptionView)!!
            .setValues(UsedNameType.values(), issuerDomainModel.nameUsed)
    }

    /**
     * A blank value passes, so the field is optional. Otherwise the value must first equal HU
     * followed by the prime number field's text exactly, case included. With 12345678 shown, only
     * HU12345678 gets past that step. It must then also match the configured regex after
     * uppercasing. Because find is used, a match anywhere in the string is enough unless the
     * pattern itself is anchored.
     */
    fun isValidOtherCountryVat(value: String?): Boolean {
        if (value.isNullOrBlank()) {
            return true
        }

        if (value != "HU${view?.findViewById<NameValueField>(R.id.primeNumberLabel)!!.text}") {
            return false
        }

        val regex: Pattern = Pattern.compile(getString(R.string.other_country_vat_number_regex))
        return regex.matcher(value.uppercase(Locale.getDefault())).find()
    }

    /**
     * Strips every space and dash before checking the format, so 1177-3016 1111 is checked as
     * 117730161111.
     */
    object BankAccountNumberValidator : (String) -> ValidationResult {
        override fun invoke(text: String): ValidationResult {
            val value = text.replace(" ", "").replace("-", "")
            return if (!Validators.isValidBankAccountNumber(value)) {
                CustomError(R.string.lbl_invalid_format_bank_account_number)
            } else {
                Valid
            }
        }
    }
}
