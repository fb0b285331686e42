/*
 * Base Android fragment for the partner form: it inflates the shared partner layout, wires field
 * validators and filters, and keeps the country, category and additional-field selections in
 * shared data holders looked up by subclass-supplied ids. Category choices flow from
 * categoryHolder through updateCategoryValue and applyCategoryMode, which show, hide or require
 * fields for the chosen mode. Country choices flow from countryHolder into onCountryChanged, which
 * updates the country button and reruns the zip-code city lookup. Subclasses supply the holder
 * ids, the city lookup, foreign-partner support and the partner, icon and category callbacks. On
 * view and fragment destruction the holders' selections are cleared so the next form starts empty.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import hu.gov.nav.szamlazo.R
import java.util.regex.Pattern
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.createInvoice.TemplateType
import nav.gov.hu.icon.ui.main.partners.PartnerInfoField
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton

abstract class BasePartnerFragment : BaseFragment() {

    companion object {
        val logTag = "${BasePartnerFragment::class.java.simpleName} LOG_TAG"
    }

    /**
     * One-shot flag set by initCountryList and consumed by the next onCountryChanged call, which
     * then returns without touching the UI.
     */
    private var ignoreNextChange = false
    /**
     * Country used for city lookups; starts as HU and is replaced by each non-null country
     * emission.
     */
    var countryCode = Country.HU
    private val countryNames = mutableMapOf<String, String>()
    /**
     * Each holder is fetched or created lazily under its id in DataHolderFactory.holders, so
     * fragments returning the same id share one instance.
     */
    val countryHolder: FilterListDataHolder by lazy { getDataHolder(getCountryHolderType()) { FilterListDataHolder() } }
    val categoryHolder: ListDialogDataHolder by lazy { getDataHolder(getCategoryHolderType()) { ListDialogDataHolder() } }
    private val categoryLabels = mutableMapOf<String, String>()
    val addressHolder: AdditionalFieldsDataHolder by lazy { getDataHolder(getAddressHolderType()) { AdditionalFieldsDataHolder() } }
    val vatHolder: AdditionalFieldsDataHolder by lazy { getDataHolder(getVatHolderType()) { AdditionalFieldsDataHolder() } }
    val partnerHolder: AdditionalFieldsDataHolder by lazy { getDataHolder(getPartnerHolderType()) { AdditionalFieldsDataHolder() } }

    protected lateinit var binding: FormBindingBase

    // Returns the shared holder registered under [id], creating it on first use
    private inline fun <reified T : DataHolder> getDataHolder(id: Int, create: () -> T): T {
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = create()
        }
        return DataHolderFactory.holders[id]!! as T
    }

    /**
     * Routes a null id to onPartnerIdCleared and any other id to onPartnerIdChanged.
     */
    protected fun onPartnerIdSelected(partnerId: String?) {
        if (partnerId == null) {
            onPartnerIdCleared()
        } else {
            onPartnerIdChanged(partnerId)
        }

    }

    protected open fun onPartnerIdChanged(partnerId: String) {
        // override me please
    }

    protected open fun onPartnerIdCleared() {
        // override me please
    }

    /**
     * The default returns no LiveData, so the safe call in onZipCodeChanged makes the lookup a
     * no-op unless a subclass overrides this.
     */
    protected open fun requestCityLookup(zipCode: String, countryCode: Country): LiveData<Resource<CityQueryResponse>>? {
        return null
    }

    protected open fun onIconClicked() {

    }

    fun initCountryList(ignoreNextChange: Boolean = false) {
        this.ignoreNextChange = ignoreNextChange
        if (!isForeignAllowed()) {
            // Forms without foreign partners are forced to the Hungary filter before observing
            // starts.
            countryHolder.countryData.value = countryHolder.getFilter(Country.HU)
        }
        // Removing earlier observers first means calling initCountryList again does not deliver
        // each country change twice.
        countryHolder.countryData.removeObservers(viewLifecycleOwner)
        countryHolder.countryData.observe(viewLifecycleOwner, this@BasePartnerFragment::onCountryChanged)

        // Names are resolved from string resources only once per fragment instance.
        if (countryNames.isEmpty()) {
            Country.values().forEach {
                countryNames[it.name] = resources.getString(it.stringRes)
            }
        }
    }

    fun onZipCodeChanged(zipCode: String) {
        // Lookups start only from four characters and only with a real country; for example "102"
        // does nothing, while "1024" with HU asks for the city.
        if (zipCode.length >= 4 && countryCode != Country.NONE) {
            requestCityLookup(zipCode, countryCode)?.observe(viewLifecycleOwner, this::onCityLookupResult)
        }
    }

    private fun onCityLookupResult(res: Resource<CityQueryResponse>) {
        // Writes the first returned city into the city field, or blanks the field when the
        // response has no cities.
        handleNetworkResource(res, onSuccess = { data ->
            data?.cities?.firstOrNull()?.let { city ->
                view?.findViewById<TextField>(ViewIds.cityLabel)?.textFieldText = city
            } ?: run {
                view?.findViewById<TextField>(ViewIds.cityLabel)?.textFieldText = ""
            }
        })
    }

    private fun setupZipCodeWatcher() {
        requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Only typing in the focused field triggers a lookup, so text set from code does
                // not start one.
                if (requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textInputEditText.isFocused) {
                    onZipCodeChanged(editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                /*NOP*/
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                /*NOP*/
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_partner, container, false)
        return binding.root
    }

    /**
     * These setup steps call requireView, so they must run here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNavigation()
        PartnerFormKt.setupClickListeners(this)
        PartnerFormKt.initDataHolders(this)
        PartnerFormKt.setupVatNumberField(this)
        setupCategoryField()
        populateCountryList()
        setupPartnerInfoIcon()
        setupZipCodeWatcher()
        setupVatFilter()
        setupIbanValidation()
        setupVatValidation()
        setupBankAccountValidation()
    }

    private fun setupBankAccountValidation() {
        requireView().findViewById<TextField>(ViewIds.bankAccountNumberLabel).customValidation = BankAccountValidator
    }

    /**
     * Spaces and hyphens are stripped before checking, so "1177-3016 1111" is validated as
     * "117730161111".
     */
    private object BankAccountValidator : (String) -> BaseHolder {
        override fun invoke(accountNumber: String): BaseHolder {
            val normalized = accountNumber.replace(" ", "").replace("-", "")
            return if (Validators.isValidBankAccountNumber(normalized)) {
                ValidResult
            } else {
                CustomError(R.string.lbl_invalid_format_bank_account_number)
            }
        }
    }

    private fun setupVatValidation() {
        requireView().findViewById<TextField>(ViewIds.vatNumberLabel).customValidation = Validators.vatNumberValidation()
    }

    private fun setupIbanValidation() {
        requireView().findViewById<TextField>(ViewIds.IBANNumberLabel).customValidation = Validators.regexValidator(getString(R.string.iban_number_regex))
    }

    private fun setupVatFilter() {
        // Android gives an InputFilter only the inserted text: returning null keeps it, and
        // returning "" drops the whole insertion.
        requireView().findViewById<TextField>(ViewIds.vatNumberLabel).textInputEditText.filters += InputFilter { source, _, _, _, _, _ ->
            val regex = "^(\\d|-){0,13}$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(source.toString())
            if (matcher.matches()) null else ""
        }
    }

    /**
     * Subclasses return true to offer every country and the extra foreign VAT fields.
     */
    protected open fun isForeignAllowed(): Boolean = false

    /**
     * Called when the current value of [categoryHolder] changes while it has no preselected value
     */
    protected abstract fun onCategoryChanged(customerCategory: CustomerCategory?)

    /**
     * Sorts countries by localized name with a locale collator, then pins HU first and, when
     * present, NONE before it; for example [Austria, Hungary, None] becomes [None, Hungary,
     * Austria].
     */
    private fun populateCountryList() {
        countryHolder.apply {
            val collator = LanguageHelper.getCollator(requireContext())
            var sortedCountries = (if (isForeignAllowed()) Country.values() else Country.getDomestic())
                    .sortedWith(object : Comparator<Country> {
                        override fun compare(o1: Country, o2: Country): Int {
                            val first = this@BasePartnerFragment.resources.getString(o1.stringRes)
                            val second = this@BasePartnerFragment.resources.getString(o2.stringRes)
                            return collator.compare(first, second)
                        }
                    })
                    .toMutableList()
            // insert (hu), and (none) to the first and second places on the top of the list
            val huIndex = sortedCountries.indexOf(Country.HU)
            // Unlike NONE below, HU is moved without an index check, so it must be in whichever
            // list was chosen.
            sortedCountries.add(0, sortedCountries.removeAt(huIndex))
            val noneIndex = sortedCountries.indexOf(Country.NONE)
            if (noneIndex >= 0) sortedCountries.add(0, sortedCountries.removeAt(noneIndex))
            setItems(sortedCountries.toTypedArray())


        }

    }

    /**
     * Handles country selections: NONE clears the country button, any other country shows its
     * name, and the zip lookup is rerun so the city matches the new country.
     */
    fun onCountryChanged(it: Pair<ItemKind, Int>?) {
        if (ignoreNextChange) {
            ignoreNextChange = false //consume
            return
        }
        it?.let {

            countryCode = it.first as Country
            if (it.first as Country == Country.NONE) {
                requireView().findViewById<TwoLineButton>(ViewIds.partnerCountryLabel).clearValue()
            } else {
                requireView().findViewById<TwoLineButton>(ViewIds.partnerCountryLabel).setValue(it.first.stringRes)
            }
            // The current zip code is fed back through onZipCodeChanged, which still applies the
            // length and NONE checks.
            requireView().findViewById<TextField>(ViewIds.zipCodeLabel).textFieldText?.let { onZipCodeChanged(it) }
        }
    }

    /**
     * Prefers the current value and falls back to the preselected one; a null fallback hitting !!,
     * or any name that valueOf rejects, results in null.
     */
    fun getSelectedCategory(): CustomerCategory? {
        return try {
            CustomerCategory.valueOf(categoryHolder.currentValue.value ?: categoryHolder.preselectedValue!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null means no category: forms allowing foreign partners show the "none" template label, and
     * the others show an empty button.
     */
    private fun updateCategoryValue(category: CustomerCategory?) {
        if (category != null) {
            binding.partnerTypeLabel.setValue(category.stringRes)
        } else {
            if (isForeignAllowed()) {
                binding.partnerTypeLabel.setValue(R.string.templates_none)
            } else {
                binding.partnerTypeLabel.clearValue()
            }
        }
    }

    /**
     * Field state is reset first so each mode starts from the same defaults; a null category makes
     * every partner info field available.
     */
    fun applyCategoryMode(category: CustomerCategory?) {
        resetVatFields()
        category?.let {
            when (it) {
                CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER -> applyDomesticTaxpayerMode()
                CustomerCategory.PRIVATE_PERSON -> applyPrivatePersonMode()
                CustomerCategory.OTHER -> applyOtherMode()
                else -> {}
            }
        } ?: run {
            // We have selected None
            val allFields = ArrayList(PartnerInfoField.values().toList())
            partnerHolder.availableFields = allFields
        }
    }

    /**
     * Domestic-only forms drop both foreign VAT fields from the available and selected sets,
     * posting the new selection to observers, and make the VAT number required.
     */
    open fun applyDomesticTaxpayerMode() {
        val visibleFields = ArrayList(PartnerInfoField.values().toList())
        val currentlySelectedFields = partnerHolder.selectedFields.value
        val isForeignAllowed = isForeignAllowed()

        if (!isForeignAllowed) {
            visibleFields.remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)
            visibleFields.remove(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER)
            currentlySelectedFields?.remove(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER)
            currentlySelectedFields?.remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)
            partnerHolder.selectedFields.postValue(currentlySelectedFields)
            binding.vatNumberLabel.optional = false
            binding.searchVatNumberHint.setText(getString(R.string.lbl_vat_number_search_hint_required))
        }
        partnerHolder.availableFields = visibleFields
    }

    /**
     * Domestic-only forms also drop the foreign VAT fields, then make the VAT number optional and
     * hide it; the short name is hidden and emptied in every case.
     */
    open fun applyPrivatePersonMode() {
        val visibleFields = ArrayList(PartnerInfoField.values().toList())
        val currentlySelectedFields = partnerHolder.selectedFields.value
        val isForeignAllowed = isForeignAllowed()

        if (!isForeignAllowed) {
            visibleFields.remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)
            visibleFields.remove(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER)
            currentlySelectedFields?.remove(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER)
            currentlySelectedFields?.remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER)
            partnerHolder.selectedFields.postValue(currentlySelectedFields)
            // change visibility of vat field
            binding.vatNumberLabel.optional = true
            binding.vatNumberLabel.hide()
            binding.searchVatNumberHint.hide()
        }
        binding.partnerShortnameLabel.hide()
        binding.partnerShortnameLabel.textFieldText = null
        partnerHolder.availableFields = visibleFields
    }

    /**
     * Every partner info field is offered and the optional-VAT search hint is shown.
     */
    open fun applyOtherMode() {
        val visibleFields = ArrayList(PartnerInfoField.values().toList())
        partnerHolder.availableFields = visibleFields
        binding.searchVatNumberHint.setText(getString(R.string.lbl_vat_number_search_hint))
    }

    /**
     * Restores the defaults that the mode methods change: the general VAT validator, which
     * validateDomesticVat replaces, optional VAT, a hidden error label and visible VAT, short-name
     * and hint views.
     */
    private fun resetVatFields() {
        binding.vatNumberLabel.customValidation = Validators.vatNumberValidation()
        binding.vatNumberLabel.optional = true
        binding.vatErrorLabel.hide()
        binding.vatNumberLabel.show()
        binding.partnerShortnameLabel.show()
        binding.searchVatNumberHint.show()
    }

    private fun setupPartnerInfoIcon() {
        // A tap on the name field's icon is forwarded to onIconClicked.
        requireView().findViewById<TextField>(ViewIds.partnerInfoNameLabel).iconButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                (view as ImageView).apply {
                    this@BasePartnerFragment.onIconClicked()
                }
            }
        })
    }

    /**
     * Builds the labels for the category dialog, keyed by enum name, with a "none" entry when
     * foreign partners are allowed, and picks a default when nothing is selected.
     */
    private fun setupCategoryField() {
        categoryHolder.title = getString(R.string.lbl_partner_type)
        // Populate Category labels
        if (isForeignAllowed()) categoryLabels[TemplateType.NONE.name] = getString(TemplateType.NONE.stringRes)
        CustomerCategory.values().forEach { category -> categoryLabels[category.name] = getString(category.stringRes) }

        // If there's no currently selected Category, select a default one
        if (categoryHolder.currentValue.value == null) {
            // Forms allowing foreign partners default to no category; the others default to
            // domestic registered taxpayer.
            if (isForeignAllowed()) categoryHolder.setSelection(TemplateType.NONE.name) else categoryHolder.setSelection(CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER.name)
        }

        binding.partnerTypeLabel.apply {

            setOnClickListener {
                // A HashMap copy of the labels is wrapped in SerializableHolder so it can travel
                // as a navigation argument.
                navigateWithDirections(DialogNavigation.factory.listDialogAction(
                        getCategoryHolderType(),
                        SerializableHolder(HashMap(categoryLabels)), 0))
            }
        }
    }

    /**
     * Subclasses must name the category holder; the other holder ids default to 0.
     */
    abstract fun getCategoryHolderType(): Int
    open fun getAddressHolderType(): Int = 0
    open fun getVatHolderType(): Int = 0
    open fun getCountryHolderType(): Int = 0

    /**
     * Used in case there are multiple lists for the same data type and needed to be separated
     * @return a caller specified id
     */
    open fun getPartnerHolderType(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Category observers are attached once per fragment instance here, with the fragment as
        // lifecycle owner, not once per view.
        observeCategory()
    }


    private fun observeCategory() {
        // Dialog selections update the label and field mode; names that are not CustomerCategory
        // values, such as the none entry, are handled as null.
        categoryHolder.setOnSelected {
            val category = try {
                CustomerCategory.valueOf(it)
            } catch (e: Exception) {
                null
            }
            updateCategoryValue(category)
            applyCategoryMode(category)
        }
        // The observer reacts only when there is no preselected value; unlike the dialog path, it
        // also calls onCategoryChanged.
        categoryHolder.currentValue.observe(this, { categoryName ->
            if (categoryHolder.preselectedValue == null) {
                val category = try {
                    CustomerCategory.valueOf(categoryName!!)
                } catch (e: Exception) {
                    null
                }
                updateCategoryValue(category)
                applyCategoryMode(category)
                onCategoryChanged(category)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The holders are shared, so their selections are emptied here to keep the next form from
        // inheriting them.
        partnerHolder.selectedFields.value = mutableSetOf()
        addressHolder.selectedFields.value = mutableSetOf()
        vatHolder.selectedFields.value = mutableSetOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the category lets setupCategoryField pick a default again on the next fragment.
        categoryHolder.currentValue.value = null
    }

    /**
     * Checks the VAT fields according to the selected category; private persons and no category
     * always pass.
     */
    fun isVatValid(): Boolean {
        return when (getSelectedCategory()) {
            CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER -> validateDomesticVat()
            CustomerCategory.OTHER -> {
                if (isForeignAllowed()) validateVatNumbers() else validateVatNumbers()
            }
            CustomerCategory.PRIVATE_PERSON -> true
            null -> true
        }
    }

    /**
     * Counts filled VAT fields, with true.compareTo(false) giving 1 and false giving 0; for
     * example a domestic and an other-country number together give 2, which shows the error label
     * and fails.
     */
    open fun validateVatNumbers(): Boolean {
        val vatsFieldsWithData = requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).hasText().compareTo(false) +
                requireView().findViewById<TextField>(ViewIds.thirdCountryVatNumberLabel).hasText().compareTo(false) +
                requireView().findViewById<TextField>(ViewIds.vatNumberLabel).hasText().compareTo(false)
        val isNotMoreThanOneVatField = vatsFieldsWithData == 1 || vatsFieldsWithData == 0


        if (isNotMoreThanOneVatField) {
            requireView().findViewById<TextView>(ViewIds.vatErrorLabel).hide()
        } else {
            requireView().findViewById<TextView>(ViewIds.vatErrorLabel).show()
        }

        // The non-short-circuit `and` runs every check, so each field shows its own error even
        // after an earlier check has failed.
        return requireView().findViewById<TextField>(ViewIds.vatNumberLabel).validateAndShowError() and
                isNotMoreThanOneVatField and validateOtherCountryVat()
    }

    fun validateDomesticVat(): Boolean {
        // Installs the stricter domestic validator, which stays on the field until resetVatFields
        // swaps it back.
        requireView().findViewById<TextField>(ViewIds.vatNumberLabel).customValidation = Validators.domesticVatNumberValidation()
        return requireView().findViewById<TextField>(ViewIds.vatNumberLabel).validateAndShowError()
    }

    /**
     * Other-country numbers longer than three characters that begin with HU in any case are
     * rejected; for example "hu12345678" fails with a specific error, while "HU1" only gets the
     * field's normal validation.
     */
    fun validateOtherCountryVat(): Boolean {
        val value = binding.otherCountryVatNumberLabel.textFieldText
        if (value == null) {
            return requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).validateAndShowError()
        } else {
            if (value.length > 3) {
                if (value.uppercase().startsWith("HU")) {
                    requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).showError(getString(R.string.invalid_other_country_vat_number))
                    return false
                } else {
                    return requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).validateAndShowError()
                }
            } else {
                return requireView().findViewById<TextField>(ViewIds.otherCountryVatNumberLabel).validateAndShowError()
            }
        }
    }

    /**
     * Empty hook that subclasses can override when the search is cleared.
     */
    open fun onSearchCleared() {

    }

    /**
     * Empty hook that subclasses can override to reload their data.
     */
    open fun onRefreshRequested() {
        // override me
    }
}
