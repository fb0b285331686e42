/*
 * Shows a bottom-sheet form where the user builds a product filter and hands it back through a
 * shared holder found by the "requestId" argument. Each selector (currency, VAT rate, unit of
 * measure, registry type, line nature) has its own holder in DataHolderFactory.holders, keyed by
 * the same resource id that is passed to the selector dialog. The fragment observes that holder's
 * LiveData to label the button and remember the choice. onCreateDialog builds the binding that
 * onCreateView then fills from the previous filterParams. The filter, clear and back buttons
 * collapse the sheet, and the collapse callback dismisses it.
 */
package nav.gov.hu.icon.ui.main.products

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2 as LineNatureIndicator
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton
import app.core.ProductFilterDataHolder as DefaultDataHolder
import app.core.DialogFactory
import app.core.DataHolderFactory
import app.core.FilterListDataHolder
import dagger.android.support.AndroidSupportInjection
import app.core.ListDialogDataHolder
import app.core.PriceRangeValidator
import app.core.ProductFilterDialogBinding
import app.core.ViewIds
import app.core.SimpleListDataHolder
import app.core.ValueHolder
import app.core.areFieldsValid
import app.core.hide
import app.core.CurrencyUtilsKt
import app.core.navigateWithDirections
import app.core.nullIfEmptyOrDash
import app.core.show

class ProductFilterFragment : BottomSheetDialogFragment() {

    /**
     * Created in onCreateDialog rather than in onCreateView; DialogFragment creates its dialog
     * before onCreateView, so the binding is ready when onCreateView reads it.
     */
    lateinit var binding: ProductFilterDialogBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * The selected values are what the filter button copies into ProductFilterParams. They are set
     * both by the prefill from filterParams and by the holder observers.
     */
    var selectedCurrency: InvoiceCurrency? = null
    var selectedUnitOfMeasure: UnitOfMeasureType? = null
    var selectedVatRate: VatRateType? = null
    var selectedRegistryType: RegistryType? = null

    /**
     * Cleared on every unit-of-measure change and recomputed by getOwnAmountValue when the filter
     * is applied.
     */
    private var ownAmountValue: String? = null
    /**
     * Throws if the "requestId" argument is missing or not an Int. If no holder is registered
     * under that id, a fresh one is stored, so the opener and this sheet share the same instance.
     * The cast throws if a different holder type already sits under that key.
     */
    private val requestDataHolder: DefaultDataHolder by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        if (DataHolderFactory.holders[requestId] == null) {
            DataHolderFactory.holders[requestId] = DefaultDataHolder()
        }
        DataHolderFactory.holders[requestId]!! as DefaultDataHolder
    }

    /**
     * The same get-or-create pattern is used for every selector holder. Because the map keeps them
     * after this fragment is gone, the setup code and onDestroy clear values that an earlier sheet
     * left behind.
     */
    private val currencyDataHolder: FilterListDataHolder by lazy {
        val id = R.id.product_filter_currency_selector_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = FilterListDataHolder()
        }
        DataHolderFactory.holders[id]!! as FilterListDataHolder
    }

    private val vatRateDataHolder: ValueHolder by lazy {
        val id = R.id.product_filter_vat_rate_selector_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = ValueHolder()
        }
        DataHolderFactory.holders[id]!! as ValueHolder
    }

    private val lineNatureDataHolder: ListDialogDataHolder by lazy {
        val id = R.id.product_filter_line_nature_selector_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = ListDialogDataHolder()
        }
        DataHolderFactory.holders[id]!! as ListDialogDataHolder
    }

    private val unitTypeDataHolder: SimpleListDataHolder by lazy {
        val id = R.id.product_filter_unit_type_selector_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = SimpleListDataHolder()
        }
        DataHolderFactory.holders[id]!! as SimpleListDataHolder
    }

    private val registryTypeDataHolder: SimpleListDataHolder by lazy {
        val id = R.id.product_filter_registry_type_selector_id
        if (DataHolderFactory.holders[id] == null) {
            DataHolderFactory.holders[id] = SimpleListDataHolder()
        }
        DataHolderFactory.holders[id]!! as SimpleListDataHolder
    }

    /**
     * The array position is the link to the line-nature dialog: index i is sent as the string key
     * "i", and the chosen key is turned back with toInt, so key "2" means lineNatureIndicators[2].
     */
    private val lineNatureIndicators = LineNatureIndicator.values()

    /**
     * Loads the currency list first so findItem can match a previously applied currency; without
     * one, the button is cleared.
     */
    private fun setupCurrencyField(button: TwoLineButton) {
        currencyDataHolder.setItems(InvoiceCurrency.getCurrencies())
        var hasPrevData = false

        requestDataHolder.filterParams?.currency?.let {
            currencyDataHolder.selection().value = currencyDataHolder.findItem(it)
            button.setValue(it.name)
            selectedCurrency = it
            hasPrevData = true
        }
        if (!hasPrevData) button.clearValue()
        button.setOnClickListener { openCurrencySelector() }
    }

    private fun setupRegistryTypeField(button: TwoLineButton) {
        registryTypeDataHolder.kinds = (RegistryType.valuesWithoutNone())
        registryTypeDataHolder.title = getString(R.string.lbl_product_extra_field_registry_infos)
        button.setOnClickListener { openRegistryTypeSelector() }


        // Nulling the shared value before observing keeps a choice left from an earlier sheet from
        // showing up here; the prefill below then sets the real value, which the observer gets
        // once the fragment is started.
        registryTypeDataHolder.liveData.value = null
        // The pair's first element is the chosen kind; the safe cast leaves selectedRegistryType
        // null for any other type.
        registryTypeDataHolder.liveData.observe(this) {
            it?.let {
                button.setValue(it.first.stringRes)
                selectedRegistryType = it.first as? RegistryType
                updateRegistryHint(it.first as? RegistryType)
            } ?: button.clearValue()
        }

        requestDataHolder.filterParams?.run {
            registryType?.let {
                registryTypeDataHolder.liveData.value = registryTypeDataHolder.findPair(it)
                selectedRegistryType = it
            }
        }
    }

    private fun setupUnitTypeField(button: TwoLineButton) {
        unitTypeDataHolder.kinds = (UnitOfMeasureType.valuesWithoutNone())  // Opciók beállítása
        unitTypeDataHolder.title = getString(R.string.lbl_quantity_unit)

        button.setOnClickListener { openUnitTypeSelector() }
        unitTypeDataHolder.liveData.value = null
        // Every selection hides the own-unit field and drops its cached value; only OWN shows the
        // field again, so switching away from OWN discards the custom unit name.
        unitTypeDataHolder.liveData.observe(this) {
            it?.let {
                button.setValue(it.first.stringRes)
                selectedUnitOfMeasure = it.first as? UnitOfMeasureType
                binding.root.findViewById<TextField>(ViewIds.ownAmountName).visibility = View.GONE
                ownAmountValue = null
                if (selectedUnitOfMeasure == UnitOfMeasureType.OWN) {
                    binding.root.findViewById<TextField>(ViewIds.ownAmountName).visibility = View.VISIBLE
                }
            } ?: button.clearValue() // Ha nincs érték, visszaállítjuk az alapértelmezett állapotot
        }


        requestDataHolder.filterParams?.run {
            unitOfMeasure?.let {
                unitTypeDataHolder.liveData.value = unitTypeDataHolder.findPair(it)
                selectedUnitOfMeasure = it
            }
        }
    }

    /**
     * Loads the filterable rates, shows the current value on the button and prefills from the last
     * applied filter.
     */
    private fun setupVatRateField(button: TwoLineButton) {
        vatRateDataHolder.setOptions(VatRateType.filterableValues())

        // A null value only clears the button text; selectedVatRate is assigned only when the
        // value is a VatRateType.
        vatRateDataHolder.liveData.observe(this@ProductFilterFragment) {
            it?.let { itVal ->
                button.setValue(itVal.stringRes)
            } ?: button.clearValue()
            (it as? VatRateType)?.let { selectedVatRate = it }
        }

        requestDataHolder.filterParams?.run {
            vatRate?.let {
                vatRateDataHolder.postValue(it, false)
                selectedVatRate = it
            }
        }

        button.setOnClickListener {
            openVatRateSelector()}
    }

    /**
     * An empty or "-" field becomes null, meaning no bound on that side. Other text that is no
     * plain decimal makes the range invalid.
     */
    private fun getIsGrossPriceInvalid(): Boolean {
        val minField = binding.root.findViewById<TextField>(ViewIds.grossMinText)
        val maxField = binding.root.findViewById<TextField>(ViewIds.grossMaxText)
        // The return inside let exits the whole function, so unparsable text ends the check at
        // once. For example "12,5" is no BigDecimal literal, toBigDecimalOrNull gives null, and
        // the range counts as invalid.
        val minBd = minField.textFieldText?.nullIfEmptyOrDash()?.let { it.toBigDecimalOrNull() ?: return true }
        val maxBd = maxField.textFieldText?.nullIfEmptyOrDash()?.let { it.toBigDecimalOrNull() ?: return true }

        // Both fields go in along with the parsed bounds, either of which may be null for an open
        // side, and the validator's result is returned unchanged.
        return PriceRangeValidator.isRangeInvalid(
            minField,
            maxField,
            minBd,
            maxBd,
            requireContext()
        )
    }

    /**
     * Same rules as the gross check, applied to the net minimum and maximum fields.
     */
    private fun getIsNetPriceInvalid(): Boolean {
        val minField = binding.root.findViewById<TextField>(ViewIds.netMinText)
        val maxField = binding.root.findViewById<TextField>(ViewIds.netMaxText)

        val minBd = minField.textFieldText?.nullIfEmptyOrDash()?.let { it.toBigDecimalOrNull() ?: return true }
        val maxBd = maxField.textFieldText?.nullIfEmptyOrDash()?.let { it.toBigDecimalOrNull() ?: return true }

        return PriceRangeValidator.isRangeInvalid(
            minField,
            maxField,
            minBd,
            maxBd,
            requireContext()
        )
    }
    /**
     * Reads the own-unit text only while OWN is selected; for any other unit it returns null, so
     * text left in the hidden field is not sent.
     */
    private fun getOwnAmountValue() :String? {
        ownAmountValue=null
        if (selectedUnitOfMeasure == UnitOfMeasureType.OWN) {
            ownAmountValue = binding.root.findViewById<TextField>(ViewIds.ownAmountName).textFieldText
        }
        return ownAmountValue
    }

    /**
     * Sets the registry-number field's hint to match the chosen registry type; null or any other
     * type falls back to the general registry label.
     */
    private fun updateRegistryHint(type: RegistryType?) {
        val registryTypeNumberText = binding.root.findViewById<TextField>(ViewIds.registryTypeNumberText)

        val hintText = when (type) {
            RegistryType.SZJ -> getString(R.string.lbl_szj_number)
            RegistryType.VTSZ -> getString(R.string.lbl_vtsz_number)
            RegistryType.TESZOR -> getString(R.string.lbl_teszor_number)
            else -> getString(R.string.lbl_product_extra_field_registry_infos)
        }

        registryTypeNumberText.setHintText(hintText)
    }



    /**
     * All three checks are computed before being combined, so both price checks still run when
     * field validation has already failed.
     */
    private fun getIsFormValid(): Boolean {
        val formIsValid = binding.root.findViewById<LinearLayout>(ViewIds.contentLayout).areFieldsValid()
        val isNetPriceInvalid = getIsNetPriceInvalid()
        val isGrossPriceInvalid = getIsGrossPriceInvalid()
        return (formIsValid && !isNetPriceInvalid) && !isGrossPriceInvalid
    }
    /**
     * The layout is inflated and attached to the dialog here, and the sheet is configured to stay
     * expanded and not hideable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { d ->
            binding = ProductFilterDialogBinding.bind(
                View.inflate(requireContext(), R.layout.fragment_product_filter_dialog, null)
            )
            d.setContentView(binding.root)
            // After setContentView the root's parent is the sheet container that carries the
            // BottomSheetBehavior, so this lookup has to come after it.
            val bottomSheet = binding.root.parent as View
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.skipCollapsed = false
            // With a peek height of 0 a collapsed sheet is not shown, and the callback turns any
            // collapse into a dismissal, so setting STATE_COLLAPSED is how the buttons close the
            // sheet.
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.addBottomSheetCallback(DismissOnCollapseCallback(d))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dagger injection runs before super-class code can use injected members later in the
        // lifecycle.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Only wires the binding created in onCreateDialog; the content is already set on the dialog,
     * so the returned view comes from the superclass.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle)
            .setText(getString(R.string.lbl_filter))

        // The sort button in this layout serves as the clear-filters button, so only its label is
        // changed here.
        binding.root.findViewById<Button>(ViewIds.sortButton)
            .setText(getString(R.string.lbl_invoice_data_exchange_filter_clear))

        // Each setup method prefills its selector from the last applied filter and sets the
        // matching selected* field.
        setupVatRateField(binding.root.findViewById(ViewIds.vatRateEditableField))
        setupUnitTypeField(binding.root.findViewById(ViewIds.unitTypeField))
        setupCurrencyField(binding.root.findViewById(ViewIds.currenciesField))
        setupRegistryTypeField(binding.root.findViewById(ViewIds.registryTypeField))

        binding.root.findViewById<TextField>(ViewIds.customIdentifierText)
            .setTextFieldText(requestDataHolder.filterParams?.customIdentifier)

        // A stored custom unit name is restored and its field shown, even before the unit observer
        // runs.
        requestDataHolder.filterParams?.unitOfMeasureOwn?.let {
                binding.root.findViewById<TextField>(ViewIds.ownAmountName)
                    .setTextFieldText(it)

            binding.root
                .findViewById<TextField>(ViewIds.ownAmountName)
                .visibility = View.VISIBLE
        }
        binding.root.findViewById<TextField>(ViewIds.netMinText)
            .setTextFieldText(requestDataHolder.filterParams?.netUnitPriceGreater)
        binding.root.findViewById<TextField>(ViewIds.netMaxText)
            .setTextFieldText(requestDataHolder.filterParams?.netUnitPriceLesser)
        binding.root.findViewById<TextField>(ViewIds.grossMinText)
            .setTextFieldText(requestDataHolder.filterParams?.grossUnitPriceGreater)
        binding.root.findViewById<TextField>(ViewIds.grossMaxText)
            .setTextFieldText(requestDataHolder.filterParams?.grossUnitPriceLesser)
        binding.root.findViewById<TextField>(ViewIds.registryTypeNumberText)
            .setTextFieldText(requestDataHolder.filterParams?.registryNumber)


        // With a stored indicator the label shows its toString(); without one, both the label and
        // the shared selection are cleared so an earlier choice is not reused.
        requestDataHolder.filterParams?.natureIndicator?.let {
            binding.root.findViewById<TwoLineButton>(ViewIds.lineNatureIndicatorLabel).apply {
                setValue(it.toString())
            }
        } ?: run {
            binding.root.findViewById<TwoLineButton>(ViewIds.lineNatureIndicatorLabel).apply {
                clearValue()
            }

            lineNatureDataHolder.selection.setValue(null)
        }
        // selectedRegistryType was already set from filterParams during setup, so the hint matches
        // the prefilled type before any observer fires.
        updateRegistryHint(selectedRegistryType)


        binding.root.findViewById<TwoLineButton>(ViewIds.lineNatureIndicatorLabel)
            .let { it.setOnClickListener(LineNatureClickListener(it, this)) }
        lineNatureDataHolder.title = getString(R.string.lbl_line_nature_indicator_text)
        // The key is the string index chosen in the list dialog; for example, key "0" labels the
        // button with the first indicator's text.
        lineNatureDataHolder.selection.observe(this) { key ->
            key?.let {
                binding.root.findViewById<TwoLineButton>(ViewIds.lineNatureIndicatorLabel)
                    .setValue(lineNatureIndicators[it.toInt()].stringRes)
            }
        }

        binding.root.findViewById<MaterialButton>(ViewIds.filterButton)
            .setOnClickListener {

                // Nothing is posted while the form is invalid, and the sheet stays open. Note the
                // mapping: the max fields feed the *Lesser bounds and the min fields feed the
                // *Greater bounds.
                if (getIsFormValid()) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    requestDataHolder.run {
                        // Price texts are sent as typed, without the empty or "-" handling used
                        // during validation.
                        appliedFilter.postValue(
                            ProductFilterParams(
                                customIdentifier = binding.root.findViewById<TextField>(
                                    ViewIds.customIdentifierText
                                )
                                    .textFieldText,
                                unitOfMeasureOwn = getOwnAmountValue(),
                                netUnitPriceLesser = binding.root.findViewById<TextField>(ViewIds.netMaxText)
                                    .textFieldText,
                                netUnitPriceGreater = binding.root.findViewById<TextField>(ViewIds.netMinText)
                                    .textFieldText,
                                grossUnitPriceLesser = binding.root.findViewById<TextField>(
                                    ViewIds.grossMaxText
                                )
                                    .textFieldText,
                                grossUnitPriceGreater = binding.root.findViewById<TextField>(
                                    ViewIds.grossMinText
                                )
                                    .textFieldText,
                                registryNumber = binding.root.findViewById<TextField>(
                                    ViewIds.registryTypeNumberText
                                )
                                    .textFieldText,
                                currency = selectedCurrency,
                                natureIndicator = lineNatureDataHolder.selection.value?.let {
                                    // Turns the stored string index back into the indicator, the
                                    // reverse of the map built in LineNatureClickListener.
                                    lineNatureIndicators[it.toInt()]
                                },
                                unitOfMeasure = selectedUnitOfMeasure,
                                vatRate = selectedVatRate,
                                registryType = selectedRegistryType,
                            )
                        )
                    }
                    // Posted after appliedFilter so the opener is told to filter once the new
                    // parameters are in the holder.
                    requestDataHolder.filterAction.postValue(ProductFilterAction.FILTER)
                }
            }

        // Only the currency and VAT holders are reset here; the unit and registry holders are
        // nulled when their setup runs the next time a sheet opens.
        binding.root.findViewById<Button>(ViewIds.sortButton)
            .setOnClickListener {

                requestDataHolder.filterAction.postValue(ProductFilterAction.CLEAR_FILTERS)
                currencyDataHolder.selection().value = null
                vatRateDataHolder.reset()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            }

        // Closes the sheet without posting a filter or an action.
        binding.root.findViewById<MaterialButton>(ViewIds.backButton).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Values that are not InvoiceCurrency are ignored, and a null selection leaves the button
        // and selectedCurrency unchanged.
        currencyDataHolder.selection().observe(this) {
            it?.let { itVal ->
                (itVal.first as? InvoiceCurrency)?.let {
                    binding.currenciesField.setValue(it.name)
                    selectedCurrency = it
                }
            }
        }

        // When the opener supplies a currency that isNullOrNone rejects, that currency is fixed.
        // The selector is hidden, the title and info text are shown, and a FILTER action is posted
        // right away each time the view is created.
        requestDataHolder.currency.let {
            if (!CurrencyUtilsKt.isNullOrNone(it)) {
                selectedCurrency = it
                binding.root.findViewById<TwoLineButton>(ViewIds.currenciesField).hide()
                binding.root.findViewById<TextView>(ViewIds.currenciesTitle).show()
                binding.root.findViewById<TextView>(ViewIds.disabledCurrencyInfoText).show()
                requestDataHolder.filterAction.postValue(ProductFilterAction.FILTER)
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The holders outlive this fragment in the shared map, so the currency selection and VAT value
     * are cleared here to keep them from leaking into the next sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        currencyDataHolder.selection().value = null
        vatRateDataHolder.reset()
    }



    /**
     * Passes the currency holder's id, so the dialog and currencyDataHolder refer to the same map
     * entry.
     */
    private fun openCurrencySelector() {
        navigateWithDirections(
            DialogFactory.factory.createMessageDialog(
                R.id.product_filter_currency_selector_id
            )
        )
    }

    private fun openRegistryTypeSelector() {
        navigateWithDirections(
            DialogFactory.factory.createErrorDialog(
                R.id.product_filter_registry_type_selector_id
            )
        )
    }

    /**
     * The dialog gets the VAT holder's id and a localized title.
     */
    private fun openVatRateSelector() {
        val vatRatesTitle = getString(R.string.lbl_vat_rates)
        navigateWithDirections(
            DialogFactory.factory.createTitledDialog(
               R.id.product_filter_vat_rate_selector_id,
                vatRatesTitle
            )
        )
    }

    private fun openUnitTypeSelector() {
        navigateWithDirections(
            DialogFactory.factory.createErrorDialog(
                R.id.product_filter_unit_type_selector_id
            )
        )
    }

    /**
     * Builds a map from string index to localized label, wraps it for the navigation arguments and
     * opens the list dialog keyed by the line-nature holder's id. With three indicators the map is
     * {"0": label0, "1": label1, "2": label2}.
     */
    private class LineNatureClickListener(
        private val anchorView: View,
        private val fragment: ProductFilterFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {

            anchorView as TwoLineButton
            val map = hashMapOf<String?, String?>().also {
                fragment.lineNatureIndicators.forEachIndexed { i, li ->
                    it[i.toString()] = fragment.getString(li.stringRes)
                }
            }
            fragment.navigateWithDirections(
                DialogFactory.factory.createListDialog(
                    R.id.product_filter_line_nature_selector_id,
                    SerializableHolder(map),
                    0
                )
            )
        }
    }

    /**
     * Dismisses the dialog once the sheet reaches STATE_COLLAPSED; all other states and slide
     * offsets are ignored.
     */
    private class DismissOnCollapseCallback(private val dialog: BottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) dialog.dismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    companion object
}
