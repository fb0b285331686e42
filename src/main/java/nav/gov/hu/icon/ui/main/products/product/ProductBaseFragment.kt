/*
 * Base class for the screen that edits one product line: quantity, unit, price, VAT rate,
 * currency, registry number, discount, advance payment, line nature and vehicle transport data.
 * onViewCreated builds the form in a fixed order. Choices made in list dialogs come back through
 * DataHolder instances kept in DataHolderFactory under shared ids; this class observes their
 * LiveData and updates visibility, hints and dependent fields. setupFields fills the form from a
 * ProductUiModel. Subclasses supply the abstract members and holder ids, and the save button
 * reaches onDataChanged only when a VAT rate is set.
 */
package nav.gov.hu.icon.ui.main.products.product

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.core.AdditionalFieldsDataHolder
import app.core.BaseFragment
import app.core.BigDecimalUtils
import app.core.CartStatus
import app.core.CartStatusUtils
import app.core.CustomError as CustomError2
import app.core.DataHolder
import app.core.DataHolderFactory
import app.core.DateUtils2 as DateUtils
import app.core.DecimalInputFilter
import app.core.DatePickerMarker as FieldHelper
import app.core.FilterListDataHolder
import app.core.ValueHolder as GroupedListDataHolder
import app.core.InputFilters
import app.core.ItemKind
import app.core.ListDialogDataHolder
import app.core.ItemSelectionListener
import app.core.PercentageInputFilter
import app.core.ProductOperationUtils
import app.core.ProductUiModel
import kotlin.text.Regex
import app.core.SimpleListDataHolder
import app.core.ValidResult
import app.core.BaseHolder as ValidationResult
import app.core.hide
import app.core.navigateWithDirections
import app.core.setTextOrHide
import app.core.setVisible
import app.core.show
import app.core.showAlertDialog
import app.core.showConfirmDialog
import app.core.showDatePicker
import app.core.showSnackbarMessage
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import app.core.FragmentProductBaseBinding
import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType
import nav.gov.hu.icon.network.model.osz.create.TransportType
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isDeprecated
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isKahKamKar
import nav.gov.hu.icon.network.model.osz.products.response.isMarginTaxRateItem
import nav.gov.hu.icon.network.model.osz.products.response.isValidForVatExemption
import nav.gov.hu.icon.network.model.osz.products.response.isVatExemption
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2
import nav.gov.hu.icon.ui.main.products.ProductDiscountType as DiscountType
import nav.gov.hu.icon.ui.main.products.ProductExtraField
import nav.gov.hu.icon.ui.main.products.ProductPriceExtraField
import nav.gov.hu.icon.ui.main.products.ProductUnitType
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.TransportDataForm
import nav.gov.hu.icon.ui.widget.TwoLineButton
import java.math.BigDecimal
import com.google.android.material.button.MaterialButton
import app.core.DialogNavigation
import app.core.AvailableItemsFactory

abstract class ProductBaseFragment : BaseFragment(),
    DatePickerDialog.OnDateSetListener {

    /**
     * Assigned in onCreateView. Every getter below that reads a field (grossAmountInput,
     * selectedDiscountType and others) throws if it is used before the view is inflated.
     */
    lateinit var binding: FragmentProductBaseBinding

    /**
     * Quantity shown in productQuantityEditText. It is set from item.quantity or
     * getDefaultDiscountAmount, changed by the plus and minus buttons, and re-parsed on each
     * keystroke, so text that parseAmount does not accept leaves it null.
     */
    var unitPriceValue: BigDecimal? = null
    /**
     * Cart status of the item last passed to setupFields; null until then. The VAT checks test it
     * with isNullOrNone, but updatePriceUnitVisibility hides the price unit options only when it
     * is non-null and none, so a null group and a none group act differently there.
     */
    private var productGroup: CartStatus? = null
    /**
     * Advance payment date in epoch millis; null means no date has been picked. It is cleared by
     * clearAdvanceFields and by clearing the date field.
     */
    var advanceDate: Long? = null
    /**
     * One-shot flag. onVatExemptionReasonValueChanged sets it when a non-null reason arrives, and
     * the next updateVatExemptionText shows that stored reason once instead of the rate's default
     * text, then clears it.
     */
    private var vatExemptionChanged: Boolean = false
    var vatExemptionReason: String? = null
        private set
    var selectedLabel: String? = null
    /**
     * Set by the natureHolder observer in initNatureHolders; null when the NONE indicator is
     * picked.
     */
    var selectedNature: LineNatureIndicator2? = null
    /**
     * Last rate passed to onVatRateChosen; applyDefaultVatRate falls back to VAT_27 while it is
     * null.
     */
    private var selectedVatRate: ItemKind? = null

    /**
     * Holds the selected ProductExtraField set, under the subclass's lineHolderIdValue. The
     * observer in initNatureHolders turns the set into field visibility. Two holders that ask for
     * the same id get one shared instance.
     */
    val fieldVisibilityHolder: AdditionalFieldsDataHolder by lazy {
        dataHolder<AdditionalFieldsDataHolder>(lineHolderIdValue)
    }

    /**
     * Holds the selected ProductPriceExtraField set (discount, deposit, intermediate) under
     * primaryHolderIdValue; observeDataHolders reacts to every change, and refreshDiscountOptions
     * sets which fields may be offered.
     */
    val extraFieldsHolder: AdditionalFieldsDataHolder by lazy {
        dataHolder<AdditionalFieldsDataHolder>(primaryHolderIdValue)
    }

    /**
     * Its selection is a string index into LineNatureIndicator2.values() in net mode or
     * getSelectable() otherwise; the click handler and the observer both use this scheme.
     */
    val natureHolder: ListDialogDataHolder by lazy {
        dataHolder<ListDialogDataHolder>(secondaryHolderIdValue)
    }

    /**
     * Its liveData carries the chosen VAT rate. It has two observers: one writes the rate label in
     * setupVatRateHolder, and one runs onVatRateSelected.
     */
    val vatRateHolder: GroupedListDataHolder by lazy {
        dataHolder<GroupedListDataHolder>(R.id.product_vat_rate_type_data_holder_id)
    }

    /**
     * Its selection holds a TransportType name as a string, which onTransportTypeSelected converts
     * back.
     */
    val transportHolder: ListDialogDataHolder by lazy {
        dataHolder<ListDialogDataHolder>(R.id.product_transport_type_data_holder_id)
    }

    /**
     * Currency list; each selection is a pair whose first element is an InvoiceCurrency.
     */
    val filterHolder: FilterListDataHolder by lazy {
        dataHolder<FilterListDataHolder>(filterHolderIdValue)
    }

    /**
     * Its liveData holds a pair whose first element is a UnitOfMeasureType.
     */
    val unitHolder: SimpleListDataHolder by lazy {
        dataHolder<SimpleListDataHolder>(R.id.product_unit_type_selector_id)
    }

    /**
     * Same scheme as unitHolder, with RegistryType as the first element of the pair.
     */
    val registryHolder: SimpleListDataHolder by lazy {
        dataHolder<SimpleListDataHolder>(R.id.product_vtsz_number_selector_id)
    }

    /**
     * setupFields, bindQuantityFields, the expression switch, the unit observer and
     * updateAmountFieldVisibility branch on ProductOperationUtils.isEmpty of this value.
     * initNatureHolders branches on isEdit.
     */
    var operation: ProductOperation = ProductOperation.Empty

    /**
     * Used as the starting quantity in setupAmountFields, and in setupFields when the item has no
     * quantity.
     */
    abstract fun getDefaultDiscountAmount(): BigDecimal?
    abstract fun getAmountHintText(): String?
    abstract fun setupHeaders()
    /**
     * Called by IncreaseAmountClickListener, which then shows unitPriceValue through
     * setUnitPriceText.
     */
    abstract fun increaseAmount()
    /**
     * Called by DecreaseAmountClickListener, which then shows unitPriceValue through
     * setUnitPriceText.
     */
    abstract fun decreaseAmount()
    /**
     * Chooses between the full enum lists and the reduced ones (valuesWithoutNone, getSelectable)
     * for units, registry types and line nature. It also sets the nature index offset in
     * setupFields and controls whether advance watchers are installed when applyAdvanceSwitch gets
     * null.
     */
    abstract val isNetMode: Boolean
    abstract fun setupViews()
    /**
     * Receives every focus change of the quantity field.
     */
    open fun onAmountFocusChanged(hasFocus: Boolean) {}

    /**
     * The four holder ids default to 0; a subclass overrides them to give its dialogs and holders
     * their own keys.
     */
    open val secondaryHolderIdValue: Int
        get() = 0

    open val primaryHolderIdValue: Int
        get() = 0

    open val lineHolderIdValue: Int
        get() = 0

    open val filterHolderIdValue: Int
        get() = 0

    open fun getOptionalTitleRes(): Int? = null

    open fun onActionButtonClick() {}

    /**
     * When true, turning on the advance switch while discount options are visible shows a notice
     * and turns the switch back off; any other value asks for confirmation instead.
     */
    open val isDiscountAdvanceValue: Boolean?
        get() = null

    /**
     * When true, the advance is fixed on: setupFields disables the switch and skips the stored
     * advance details, refreshDiscountOptions drops DISCOUNT, and the advance label stays visible.
     */
    open fun isAdvanceChecked(): Boolean? = null

    // Returns the shared holder stored under the id, creating it on first access
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : DataHolder> dataHolder(id: Int): T {
        // Holders live in DataHolderFactory, not in this fragment, so they outlive the view. The
        // list dialogs opened with the same id read and write the same instance, and that is how a
        // selection gets back here.
        val holders = DataHolderFactory.holders
        // A holder is created only when the id is empty, so the type asked for first decides the
        // instance stored for that id.
        if (holders[id] == null) {
            // Only the five holder classes listed are built; any other reified type throws.
            holders[id] = when (T::class) {
                FilterListDataHolder::class -> FilterListDataHolder()
                AdditionalFieldsDataHolder::class -> AdditionalFieldsDataHolder()
                ListDialogDataHolder::class -> ListDialogDataHolder()
                GroupedListDataHolder::class -> GroupedListDataHolder()
                SimpleListDataHolder::class -> SimpleListDataHolder()
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
        }
        // With a reified T this cast is checked, so an id that already stores another holder class
        // throws ClassCastException.
        return holders[id]!! as T
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_product_base,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. setupInputs fills the option views, so selectedDiscountType can be
        // read later. The setup methods then register LiveData observers on viewLifecycleOwner,
        // which exists only from this point. Click listeners are attached last, when every holder
        // they open is ready.
        setupInputs()
        setupViews()
        setupCustomFields()
        setupHeaders()
        initDataHolders()
        setupListeners()

        // Both fields get a Done key instead of moving focus to the next field.
        binding.priceField.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.discountAmountLabel.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * One listener serves both pickers, so the dialog tag selects the target. A null view or any
     * other tag is ignored.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val tag = view?.tag
        if (tag == TAG_ADVANCE_PAYMENT_DATE) {
            onAdvancePaymentDateSet(year, monthOfYear, dayOfMonth)
        } else if (tag == TAG_VEHICLE_FIRST_ENTRY_INTO_SERVICE) {
            val date = DateUtils.createDate(year, monthOfYear, dayOfMonth, null)
            binding.transportDataForm.setFirstEntryDate(date)
        }
    }

    /**
     * The holders outlive the fragment, so this empties the field sets and the nature and
     * transport selections for the next form.
     */
    fun clearDataHolders() {
        fieldVisibilityHolder.selectedFields.value = LinkedHashSet()
        extraFieldsHolder.selectedFields.value = LinkedHashSet()
        natureHolder.selection.value = null
        transportHolder.selection.value = null
    }

    /**
     * Loads an item into the form. productGroup is set first because the VAT rate, exemption and
     * price-unit logic triggered below reads it. Each optional value is written only when present,
     * so missing values keep what the view setup put there.
     */
    open fun setupFields(item: ProductUiModel) {
        // A null item quantity falls back to the subclass default, which may also be null and then
        // leaves the quantity field empty.
        this.unitPriceValue = item.quantity ?: getDefaultDiscountAmount()
        this.productGroup = item.cartStatus

        binding.productCodeLabel.setTextFieldText(item.productCode)
        bindRegistry(item)
        binding.vtszNumberLabel.setTextFieldText(item.registryNumber)
        binding.noteLabel.setTextFieldText(item.note)

        setUnitPriceText()
        if (item.unitOfMeasure != null) {
            unitHolder.liveData.value = item.unitOfMeasure
        }
        binding.ownAmountName.setTextFieldText(item.unitOfMeasureOwn)
        // The custom unit name is shown or hidden only for items with a cart status, and only when
        // that name is non-empty.
        if (!CartStatusUtils.isNullOrNone(item.cartStatus)) {
            binding.ownAmountName.setVisible(!item.unitOfMeasureOwn.isNullOrEmpty())
        }

        item.priceType?.let { binding.productPriceUnitOptionsView.selectValue(it) }

        // KAUI items show separate net and gross amounts in taxBaseField and remunerationField
        // instead of a single unit price.
        if (item.vatRate.isKAUI()) {
            bindExemptAmounts(item)
        } else {
            bindUnitAmount(item)
        }

        // The stored exemption reason is recorded before the rate takes effect. It is recorded
        // only for rates valid for exemption, so that updateVatExemptionText shows it once instead
        // of the rate's default text.
        item.vatRate?.let {
            vatRateHolder.postValue(it, false)
            if (it.isValidForVatExemption()) {
                onVatExemptionReasonValueChanged(item.vatExemptionReason)
            }
        }

        // The currency is matched by its first element; findItem decides what happens to a
        // currency that is not in the list.
        item.currency?.let {
            filterHolder.selection().value = filterHolder.findItem(it.first)
        }

        // With a forced advance, the switch is locked and the stored advance invoice, date and
        // rate are not loaded.
        if (isAdvanceChecked() == true) {
            binding.advanceIndicatorLabel.setSwitchIsEnabled(false)
            binding.advanceInfoField.hide()
        } else {
            item.advanceOriginalInvoice?.let {
                binding.advanceOriginalInvoice.setTextFieldText(it)
            }

            // Keeping the date and calling updateAdvanceState switches the advance fields to their
            // required placeholders, because a date now exists.
            item.advancePaymentDate?.let {
                binding.advancePaymentDate.setValue(DateUtils.formatMillis(it))
                advanceDate = it
                updateAdvanceState()
            }

            item.advanceExchangeRate?.let {
                binding.advanceExchangeRate.setTextFieldText(it.toString())
            }
        }

        item.advanceIndicator?.let {
            binding.advanceIndicatorLabel.setChecked(it)
        }

        item.intermediateService?.let {
            binding.intermediateLabel.setChecked(it)
        }

        // The posted string must decode to the same indicator in the natureHolder observer, which
        // indexes values() in net mode and getSelectable() otherwise. For example, an indicator
        // with ordinal 2 is posted as "2" in net mode and "1" otherwise.
        item.lineNatureIndicator?.let {
            val indicatorValue =
                if (isNetMode) it.ordinal else it.ordinal - 1
            natureHolder.selection.postValue(indicatorValue.toString())
        } ?: run {
            if (isNetMode) resetNatureIndicator()
            binding.lineNatureIndicatorLabel.clearValue()
        }

        binding.lineExpressionIndicatorSwitchField.setChecked(item.lineExpressionIndicator)
        // For an empty operation the switch is hidden by bindQuantityFields, which runs later.
        if (ProductOperationUtils.isEmpty(operation)) {
            binding.lineExpressionIndicatorSwitchField.setSwitchIsEnabled(true)
        }

        // The sum subtype is restored only when the type read back from the options view is SUM.
        item.discountType?.let {
            binding.discountOptionsView.selectValue(it.first)

            if (selectedDiscountType == DiscountType.SUM) {
                item.discountSumType?.let { sumType ->
                    binding.discountSumTypeOptionsView.selectValue(sumType.first)
                }
            }
        }
        // The option listener in setupDiscountOptions blanks this field when a type is chosen, so
        // the amount is written only after the type has been selected.
        binding.discountAmountLabel.setTextFieldText(item.discountAmount?.toString() ?: "")

        bindQuantityFields(item)

        // Both field sets are rebuilt from the item and replace the holders' values, which
        // triggers the visibility observers.
        applyProductFieldSelection(item)
        updateProductExtras(item)
        val transportData = item.productTransport

        // Transport data is restored only for the KBAUK rate, the same rate for which
        // updateVatRateField shows the form.
        if (item.vatRate == VatRateType.KBAUK && transportData != null) {
            transportData.transportType?.name?.let {
                transportHolder.selection.postValue(it)
            }
            binding.transportDataForm.setTransportData(transportData)
        }
    }

    /**
     * These getters parse the current field text on each call; parseAmount returns BigDecimal?, so
     * text it does not accept yields null.
     */
    val grossAmountInput: BigDecimal?
        get() = BigDecimalUtils.parseAmount(binding.remunerationField.textFieldText)

    val netAmountInput: BigDecimal?
        get() = BigDecimalUtils.parseAmount(binding.taxBaseField.textFieldText)

    val unitPriceInput: BigDecimal?
        get() = BigDecimalUtils.parseAmount(binding.priceField.textFieldText)

    /**
     * NET_UNIT and GROSS_UNIT take the matching price from productPrices; any other or null price
     * type uses item.price. A null price passes null to the field.
     */
    private fun bindUnitAmount(item: ProductUiModel) {
        binding.priceField.setTextFieldText(
            when (item.priceType) {
                ProductUnitType.NET_UNIT -> item.productPrices.netUnitPrice
                ProductUnitType.GROSS_UNIT -> item.productPrices.grossUnitPrice
                else -> item.price
            }?.let(BigDecimalUtils::formatCurrency)
        )
    }

    /**
     * For an empty operation the line is shown as a read-only summary: the name is a label, the
     * unit text is the custom unit name or else the unit's string, and the expression switch and
     * price unit options are hidden. Otherwise the name goes into an editable field.
     */
    fun bindQuantityFields(item: ProductUiModel) {
        if (ProductOperationUtils.isEmpty(operation)) {
            binding.productNameValueLabel.setNonBlankText(item.productName)
            binding.productQuantityUnit.setNonBlankText(
                item.unitOfMeasureOwn ?: item.unitOfMeasure?.first?.let { getString(it.stringRes) }
            )
            binding.lineExpressionIndicatorSwitchField.hide()
            binding.productPriceUnitOptionsView.hide()
        } else {
            binding.productNameLabel.setTextFieldText(item.productName)
        }
    }

    /**
     * Fills the two KAUI amount fields from the unit prices; a null price passes null to its
     * field.
     */
    fun bindExemptAmounts(item: ProductUiModel) {
        binding.taxBaseField.setTextFieldText(
            item.productPrices.netUnitPrice?.let(BigDecimalUtils::formatCurrency)
        )

        binding.remunerationField.setTextFieldText(
            item.productPrices.grossUnitPrice?.let(BigDecimalUtils::formatCurrency)
        )
    }

    /**
     * The sum subtype options appear only while the discount group is visible and the rate is not
     * KahKamKar. The hint is updated in every case.
     */
    fun showSumDiscountHint() {
        if (binding.discountGroup.visibility == View.VISIBLE && !selectedVatRateType.isKahKamKar()) {
            binding.discountSumTypeOptionsView.show()
        } else {
            binding.discountSumTypeOptionsView.hide()
        }

        val hint = getString(R.string.lbl_discount_sum_amount)
        binding.discountAmountLabel.setHintText(hint)
    }

    /**
     * Percent discounts have no subtype, so the sum type options are always hidden.
     */
    fun showPercentDiscountHint() {
        binding.discountSumTypeOptionsView.hide()
        val hint = getString(R.string.lbl_discount_percent_amount)
        binding.discountAmountLabel.setHintText(hint)
    }

    /**
     * The set starts empty, so each field appears only if its condition holds. For an item without
     * a cart status, deposit and intermediate are preselected. Otherwise, for example, an item
     * with discount 5, advanceIndicator false and intermediateService true gives {DISCOUNT,
     * INTERMEDIATE}.
     */
    fun updateProductExtras(item: ProductUiModel) {
        val dataList = LinkedHashSet<FieldHelper>()
        val prev = CartStatusUtils.isNullOrNone(item.cartStatus)
        if (prev) {
            dataList.add(ProductPriceExtraField.DEPOSIT)
            dataList.add(ProductPriceExtraField.INTERMEDIATE)
        } else {
            item.discountAmount?.let {
                dataList.add(ProductPriceExtraField.DISCOUNT)
            } ?: dataList.remove(ProductPriceExtraField.DISCOUNT)
            if (item.advanceIndicator == true) {
                dataList.add(ProductPriceExtraField.DEPOSIT)
            } else {
                dataList.remove(ProductPriceExtraField.DEPOSIT)
            }
            if (item.intermediateService == true) {
                dataList.add(ProductPriceExtraField.INTERMEDIATE)
            } else {
                dataList.remove(ProductPriceExtraField.INTERMEDIATE)
            }
        }
        extraFieldsHolder.selectedFields.value = dataList
    }

    /**
     * Same scheme as updateProductExtras for the product info fields: an item without a cart
     * status opens with VTSZ number and note, and any other item shows each field whose value is
     * non-null.
     */
    fun applyProductFieldSelection(item: ProductUiModel) {
        val selected = LinkedHashSet<FieldHelper>()
        if (CartStatusUtils.isNullOrNone(item.cartStatus)) {
            selected.add(ProductExtraField.VTSZ_NUMBER)
            selected.add(ProductExtraField.NOTE)
        } else {
            if (item.productCode == null) selected.remove(ProductExtraField.PRODUCT_CODE) else selected.add(
                ProductExtraField.PRODUCT_CODE
            )
            if (item.lineNatureIndicator == null) selected.remove(ProductExtraField.LINE_NATURE_INDICATOR) else selected.add(
                ProductExtraField.LINE_NATURE_INDICATOR
            )
            if (item.registryNumber == null) selected.remove(ProductExtraField.VTSZ_NUMBER) else selected.add(
                ProductExtraField.VTSZ_NUMBER
            )
            item.note?.let {
                selected.add(ProductExtraField.NOTE)
            } ?: selected.remove(ProductExtraField.NOTE)
        }
        fieldVisibilityHolder.selectedFields.value = selected
    }

    /**
     * Nature observers come first, then the price-field observers, then the transport selection.
     */
    fun initDataHolders() {
        initNatureHolders()
        observeDataHolders()
        setupTransportTypeHolder()
    }

    /**
     * Rebuilt from all ProductPriceExtraField values on each call, so DISCOUNT comes back as soon
     * as none of the three conditions holds. The list is what the price details dialog offers.
     */
    open fun refreshDiscountOptions() {
        val availableFields = ProductPriceExtraField.values().toMutableList()
        // discount and advance can't be set together
        if (binding.advanceIndicatorLabel.isSwitchChecked || selectedVatRateType.isKAUI() || isAdvanceChecked() == true) {
            availableFields.remove(ProductPriceExtraField.DISCOUNT)
        }

        extraFieldsHolder.availableFields = availableFields
    }

    /**
     * DISCOUNT is removed from the current set and the same set is assigned again, so the observer
     * in observeDataHolders runs and hides the discount group. A null set stays null.
     */
    private fun clearDiscount() {
        binding.discountAmountLabel.setTextFieldText(null)
        val discountSet =
            extraFieldsHolder.selectedFields.value as MutableSet<FieldHelper>?
        discountSet?.remove(ProductPriceExtraField.DISCOUNT)
        extraFieldsHolder.selectedFields.value = discountSet
    }

    /**
     * The observer runs on each new field set. checkDiscountAdvance may call clearDiscount, which
     * assigns the set again and re-enters this observer; the second pass finds no DISCOUNT, so it
     * stops there.
     */
    fun observeDataHolders() {
        refreshDiscountOptions()
        extraFieldsHolder.selectedFields.observe(viewLifecycleOwner) { set ->
            binding.discountGroup.setVisible(set.contains(ProductPriceExtraField.DISCOUNT))
            setDiscountHint(selectedDiscountType)
            checkDiscountAdvance()
            binding.advanceIndicatorLabel.setVisible(
                set.contains(ProductPriceExtraField.DEPOSIT) || isAdvanceChecked() == true
            )
            binding.intermediateLabel.setVisible(set.contains(ProductPriceExtraField.INTERMEDIATE))
        }
    }

    open fun setupListeners() {
        setupAddProductFieldsClick()
        setupAddPriceFieldsClick()
        setupNatureIndicatorClick()
        setupActionButtonClick()
        setupDateClick()
        setupVatRateClick()
    }

    fun setupCustomFields() {
        setupAmountFields()
        setupExpressionSwitch()
        setupVatRateHolder()
        setupTransportForm()
    }

    /**
     * Choosing a type swaps the input filter, updates the hint and blanks the amount, so a percent
     * typed earlier is never read as a sum.
     */
    fun setupDiscountOptions() {
        binding.discountOptionsView.setValues(DiscountType.values())

        binding.discountOptionsView.optionSelectedListener = (object : ItemSelectionListener {
            override fun onItemSelected(value: ItemKind) {
                val discountType = value as DiscountType
                applyDiscountInput(discountType)
                setDiscountHint(discountType)
                binding.discountAmountLabel.setTextFieldText("")
            }
        })

        binding.discountAmountLabel.customValidation = { value ->
            validateDiscountAmount(value)
        }
    }

    /**
     * The next three getters cast the option view's selection; they require that setValues has run
     * on that view.
     */
    val selectedDiscountType: DiscountType
        get() = binding.discountOptionsView.getSelectedValue() as DiscountType

    val selectedDiscountSumType: ProductDiscountSumType
        get() = binding.discountSumTypeOptionsView.getSelectedValue() as ProductDiscountSumType

    val selectedUnitType: ProductUnitType
        get() = binding.productPriceUnitOptionsView.getSelectedValue() as ProductUnitType

    /**
     * A null liveData value falls back to VatRateType.defaultValue; a non-null value that is not a
     * VatRateType makes the cast throw.
     */
    val selectedVatRateType: VatRateType
        get() = vatRateHolder.liveData.value as VatRateType? ?: VatRateType.defaultValue

    /**
     * Null until a currency is selected.
     */
    val currency: InvoiceCurrency?
        get() = filterHolder.selection().value?.first as InvoiceCurrency?

    val unitOfMeasure: UnitOfMeasureType?
        get() = unitHolder.liveData.value?.first as UnitOfMeasureType?

    fun setupTransportTypeHolder() {
        // The default name is stored before the observer is registered. A form that already has a
        // transport type gets null here instead.
        transportHolder.title = (getString(R.string.lbl_new_vehicle_transport_type_title))
        transportHolder.selection.value = getDefaultTransportTypeName()
        transportHolder.selection.observe(viewLifecycleOwner) { label ->
            onTransportTypeSelected(label)
        }
    }

    /**
     * Sets the starting quantity, restricts typing through DecimalInputFilter, and wires the plus
     * and minus buttons and the text watcher to unitPriceValue.
     */
    fun setupAmountFields() {
        unitPriceValue = getDefaultDiscountAmount()

        binding.productQuantityEditText.hint = getAmountHintText()
        binding.productQuantityEditText.filters = arrayOf<InputFilter>(DecimalInputFilter())

        // A null quantity is ignored. The value drops by one only while it is above one: 3 becomes
        // 2 and 1.5 becomes 0.5, but 1 and 0.5 stay as they are.
        binding.productQuantityRemove.setOnClickListener {
            val current = unitPriceValue ?: return@setOnClickListener
            if (current > BigDecimal.ONE) {
                unitPriceValue = current.subtract(BigDecimal.ONE)
                setUnitPriceText()
            }
        }

        // A null quantity counts as zero, so the first press gives 1.
        binding.productQuantityAdd.setOnClickListener {
            unitPriceValue = (unitPriceValue ?: BigDecimal.ZERO).add(BigDecimal.ONE)
            setUnitPriceText()
        }
        binding.productQuantityEditText.setOnFocusChangeListener { _, hasFocus ->
            onAmountFocusChanged(hasFocus)
        }
        // Each text change re-parses the whole field into unitPriceValue; setUnitPriceText's
        // setText also passes through here and parses the value it just wrote.
        binding.productQuantityEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val parsed = BigDecimalUtils.parseAmount(binding.productQuantityEditText.text.toString())
                unitPriceValue = parsed
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    fun setupDiscountSumOptions() {
        binding.discountSumTypeOptionsView.setValues(ProductDiscountSumType.values())
    }

    /**
     * For an empty operation the switch only changes its state. Otherwise, checking it shows the
     * quantity fields and unchecking hides them, and both paths update the price hint.
     */
    fun setupExpressionSwitch() {
        binding.lineExpressionIndicatorSwitchField.onSwitchChanged = { isChecked ->
            if (!ProductOperationUtils.isEmpty(operation)) {
                if (isChecked) {
                    showAmountFields()
                } else {
                    hideAmountFields()
                }
            }
        }
    }

    /**
     * The map keys are positions in the same list the natureHolder observer decodes, and the
     * dialog is opened with secondaryHolderIdValue so the choice comes back into natureHolder.
     */
    fun setupNatureIndicatorClick() {
        binding.lineNatureIndicatorLabel.setOnClickListener {
            val indicators =
                if (isNetMode) LineNatureIndicator2.values() else LineNatureIndicator2.getSelectable()
            val values = LinkedHashMap<String, String>()
            indicators.forEachIndexed { index, indicator ->
                values[index.toString()] = getString(indicator.stringRes)
            }
            navigateWithDirections(
                DialogNavigation.factory.listDialogAction(secondaryHolderIdValue, SerializableHolder(values), 0)
            )
        }
    }

    /**
     * Wires both holders that share this setup. The extra-field set controls which product info
     * fields are visible, and the nature selection is decoded into selectedNature and the label.
     */
    fun initNatureHolders() {
        val holder = fieldVisibilityHolder
        holder.availableFields = ProductExtraField.values().toMutableList()
        holder.selectedFields.observe(viewLifecycleOwner) { set ->
            binding.productCodeLabel.setVisible(set.contains(ProductExtraField.PRODUCT_CODE))
            binding.vtszNumberGroup.setVisible(set.contains(ProductExtraField.VTSZ_NUMBER))
            binding.lineNatureIndicatorLabel.setVisible(set.contains(ProductExtraField.LINE_NATURE_INDICATOR))
            binding.noteLabel.setVisible(set.contains(ProductExtraField.NOTE))
        }

        natureHolder.title = (getString(R.string.lbl_line_nature_indicator_text))

        // New lines in net mode start at NONE; edited lines keep the indicator that setupFields
        // posts.
        if (!ProductOperationUtils.isEdit(operation) && isNetMode) {
            resetNatureIndicator()
        }

        // A null selection changes nothing. A non-numeric string or an index outside the list
        // throws here, so only the index strings built in this class are expected.
        natureHolder.selection.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                val indicator = if (isNetMode) {
                    LineNatureIndicator2.values()[value.toInt()]
                } else {
                    LineNatureIndicator2.getSelectable()[value.toInt()]
                }
                if (indicator == LineNatureIndicator2.NONE) {
                    selectedNature = null
                    binding.lineNatureIndicatorLabel.clearValue()
                } else {
                    selectedNature = indicator
                    binding.lineNatureIndicatorLabel.setValue(indicator.stringRes)
                }
            }
        }
    }

    /**
     * In net mode the index is the ordinal into values(), so this posts a string that decodes back
     * to NONE.
     */
    fun resetNatureIndicator() {
        natureHolder.selection.postValue(LineNatureIndicator2.NONE.ordinal.toString())
    }

    /**
     * The label observer is registered before the default rate is posted, and initVatRateHolder
     * adds the logic observer after it.
     */
    fun setupVatRateHolder() {
        vatRateHolder.options = VatRateType.selectableValues()
        vatRateHolder.liveData.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                binding.productVatRateField.setValue(item.stringRes)
            }
        }
        vatRateHolder.postValue(VatRateType.defaultValue, false)
        initVatRateHolder()
    }

    /**
     * Open hook for the non-margin-tax path of onVatRateSelected; subclasses that override it and
     * still want the price hint refreshed need to call super.
     */
    open fun onVatRateChosen(selectedVatRateValue: ItemKind) {
        selectedVatRate = selectedVatRateValue
        updatePriceHint()
    }

    /**
     * Both a null label (from the !! operator) and an unknown name end in the catch, so the form's
     * transport type is cleared.
     */
    private fun onTransportTypeSelected(label: String?) {
        val selected = try {
            TransportType.valueOf(label!!)
        } catch (e: Exception) {
            null
        }
        binding.transportDataForm.setTransportType(selected)
    }

    fun initVatRateHolder() {
        vatRateHolder.liveData.observe(viewLifecycleOwner) { item ->
            onVatRateSelected(item)
        }
    }

    /**
     * A deprecated rate on an item with a cart status is rejected: a dialog is shown, the default
     * rate is posted and the rest is skipped. In every other case the dependent fields below are
     * refreshed in this order.
     */
    private fun onVatRateSelected(item: ItemKind?) {
        if (item == null) return

        if (!CartStatusUtils.isNullOrNone(productGroup) && item.isDeprecated()) {
            resetVatRate()
            return
        }

        // margin tax items have no vat exemption reason
        if (selectedVatRateType.isMarginTaxRateItem()) {
            // isDirty is passed on to the hook, which uses the base behaviour of refreshPriceUi.
            onMarginTaxRateSelected(vatRateHolder.isDirty)
            binding.vatExemptionReason.hide()
        } else {
            updateVatExemption(item)
            onVatRateChosen(item)
        }

        // Transport form visibility, amount field layout, allowed discount fields and discount
        // hint all depend on the new rate.
        updateVatRateField(item)
        updateAmountFieldVisibility()
        refreshDiscountOptions()
        setDiscountHint(selectedDiscountType)
    }

    /**
     * Only applies while discount options are on screen. With a discount-advance value the advance
     * is refused outright; otherwise the user can keep the advance and lose the discount, and
     * cancel or dismiss turns the advance back off.
     */
    fun showDiscountWarning() {
        if (binding.discountOptionsView.visibility != View.VISIBLE) return

        if (isDiscountAdvanceValue == true) {
            showSnackbarMessage(getString(R.string.lbl_product_discount_set_advance_notice))
            binding.advanceIndicatorLabel.setChecked(false)
        } else {
            showConfirmDialog(
                R.string.lbl_product_discount_advance_warning,
                onApprove = {
                    clearDiscount()
                },
                onCancel = {
                    binding.advanceIndicatorLabel.setChecked(false)
                },
                onDismiss = {
                    binding.advanceIndicatorLabel.setChecked(false)
                }
            )
        }
    }

    /**
     * A null reason keeps the previous one and leaves the flag as it was.
     */
    fun onVatExemptionReasonValueChanged(vatExemption: String?) {
        vatExemption?.let {
            this.vatExemptionReason = it
            vatExemptionChanged = true
        }
    }

    /**
     * Any discount type other than PERCENT and SUM leaves the hint and subtype view unchanged.
     */
    private fun setDiscountHint(discountType: DiscountType) {
        when (discountType) {
            DiscountType.PERCENT -> showPercentDiscountHint()
            DiscountType.SUM -> showSumDiscountHint()
            else -> {}
        }
    }

    /**
     * The transport form is shown only for KBAUK while the VAT rate field itself is visible.
     */
    fun updateVatRateField(item: ItemKind?) {
        val visible = item == VatRateType.KBAUK && binding.productVatRateField.visibility == View.VISIBLE
        binding.transportDataForm.setVisible(visible)
    }

    /**
     * The exemption reason field is managed only for items with a cart status; for the others its
     * visibility is left as it was.
     */
    fun updateVatExemption(item: ItemKind) {
        if (!CartStatusUtils.isNullOrNone(productGroup)) {
            if (item.isVatExemption()) {
                binding.vatExemptionReason.show()
                updateVatExemptionText(item)
            } else {
                binding.vatExemptionReason.hide()
            }
        }
    }

    /**
     * The reason stored by onVatExemptionReasonValueChanged wins once; after that the text comes
     * from the rate's default reason resource.
     */
    fun updateVatExemptionText(item: ItemKind?) {
        if (vatExemptionChanged) {
            binding.vatExemptionReason.setTextFieldText(vatExemptionReason)
            vatExemptionChanged = false
        } else {
            binding.vatExemptionReason.setTextFieldText(
                getVatExemptionReason(item as? VatRateType)
            )
        }
    }

    /**
     * The rate goes back to the default and the reason field is hidden.
     */
    fun resetVatExemption() {
        vatRateHolder.postValue(VatRateType.defaultValue, false)
        binding.vatExemptionReason.hide()
    }

    /**
     * The dialog is shown before the reset; the rate itself is replaced right away.
     */
    fun resetVatRate() {
        showDeprecatedVatDialog()
        resetVatExemption()
    }

    fun showDeprecatedVatDialog() {
        showAlertDialog(
            R.string.lbl_error,
            R.string.lbl_deprecated_vat_rate_error,
            R.string.ok
        )
    }

    /**
     * maxToday keeps the first entry date from being in the future.
     */
    private fun showVehicleEntryDialog() {
        showDatePicker(
            tag = TAG_VEHICLE_FIRST_ENTRY_INTO_SERVICE,
            title = getString(R.string.lbl_new_vehicle_first_entry_into_service),
            maxToday = true
        )
    }

    /**
     * Opens the transport type selector with the names and labels of all [TransportType] values.
     */
    private fun showTransportTypeDialog() {
        val values = LinkedHashMap<String, String>()
        for (value in TransportType.values()) {
            values[value.name] = getString(value.stringRes)
        }
        navigateWithDirections(
            DialogNavigation.factory.listDialogAction(
                R.id.product_transport_type_data_holder_id,
                SerializableHolder(values),
                0
            )
        )
    }

    // Only offers the default type when the form has no transport type yet
    fun getDefaultTransportTypeName(): String? {
        return if (!binding.transportDataForm.hasValue()) TransportType.default.name else null
    }

    /**
     * The grouped list dialog writes into the same holder id, so the VAT observers pick up the
     * choice.
     */
    fun setupVatRateClick() {
        binding.productVatRateField.setOnClickListener {
            navigateWithDirections(
                DialogNavigation.factory.groupedListDialogAction(
                    R.id.product_vat_rate_type_data_holder_id,
                    getString(R.string.lbl_vat_rates)
                )
            )
        }
    }

    /**
     * True as soon as any value sits in the VAT holder; setupVatRateHolder posts a default value.
     */
    fun hasVatRateSelected(): Boolean {
        return vatRateHolder.liveData.value != null
    }

    /**
     * Resets the price unit to NET_UNIT and refreshes visibility and hint; for KAUI rates the
     * discount is removed as well.
     */
    open fun refreshPriceUi() {
        binding.productPriceUnitOptionsView.selectValue(ProductUnitType.NET_UNIT)
        updatePriceUnitVisibility()
        updateNetPriceHint()
        if (selectedVatRateType.isKAUI()) {
            clearDiscount()
        }
    }

    open fun onMarginTaxRateSelected(isChanged: Boolean) {
        refreshPriceUi()
    }

    /**
     * The custom unit name field is shown only when the unit is OWN.
     */
    open fun showAmountFields() {
        binding.productAmountField.show()
        binding.ownAmountName.setVisible(unitOfMeasure == UnitOfMeasureType.OWN)

        updatePriceHint()
    }

    open fun hideAmountFields() {
        binding.productAmountField.hide()
        binding.ownAmountName.hide()

        updatePriceHint()
    }

    /**
     * For non-empty operations, KAUI rates show the separate net and gross fields and hide the
     * single price field, and all other rates do the reverse.
     */
    fun updateAmountFieldVisibility() {
        if (!ProductOperationUtils.isEmpty(operation)) {
            val isExempt = selectedVatRateType.isKAUI()
            binding.kauiVatRatePricesContainer.setVisible(isExempt)
            binding.priceField.setVisible(!isExempt)
        }
    }

    /**
     * A null quantity clears the field.
     */
    fun setUnitPriceText() {
        binding.productQuantityEditText.setText(unitPriceValue?.toString())
    }

    /**
     * A null rate or a rate without a reason resource gives an empty string.
     */
    fun getVatExemptionReason(vatRate: VatRateType?): String {
        return vatRate?.vatExemptionReasonRes?.let { getString(it) } ?: ""
    }

    val exchangeRateText: String?
        get() = binding.advanceExchangeRate.textInputEditText.text?.toString()

    /**
     * Returns null while the advance switch is off, so validateExchangeRateValue then accepts the
     * rate.
     */
    val exchangeRateValue: BigDecimal?
        get() {
            return if (binding.advanceIndicatorLabel.isSwitchChecked) {
                exchangeRateText?.let {
                    BigDecimalUtils.parseAmount(it)
                }
            } else null
        }

    /**
     * The unit list depends on isNetMode, and its first kind is preselected before the observer is
     * added. The observer shows the label and, for non-empty operations, shows the custom unit
     * name only for OWN.
     */
    fun setupUnitSelector(manualUnitField: TwoLineButton) {
        unitHolder.kinds = (
            if (isNetMode) {
                UnitOfMeasureType.values()
            } else {
                UnitOfMeasureType.valuesWithoutNone()
            }
        )
        unitHolder.title = (getString(R.string.lbl_quantity_unit))

        manualUnitField.setOnClickListener {
            navigateWithDirections(
                DialogNavigation.factory.simpleListAction(R.id.product_unit_type_selector_id)
            )
        }

        // The first element of the chosen array is the default unit.
        unitHolder.liveData.value = unitHolder.findPair((unitHolder.kinds as Array<UnitOfMeasureType>).first())

        unitHolder.liveData.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                val type = item.first as UnitOfMeasureType
                manualUnitField.setValue(type.stringRes)
                if (!ProductOperationUtils.isEmpty(operation)) {
                    binding.ownAmountName.setVisible(type == UnitOfMeasureType.OWN)
                }
            }
        }
    }

    /**
     * Sets up the registry type selector and the format validation of the registry number.
     */
    fun setupRegistrySelector(registryField: TwoLineButton) {
        // The registry list depends on isNetMode, and its first kind is preselected. The observer
        // updates the label and also the number hint, which uses the generic text for a null
        // selection.
        registryHolder.kinds = (
            if (isNetMode) RegistryType.values() else RegistryType.valuesWithoutNone()
        )
        registryHolder.title = (getString(R.string.lbl_product_extra_field_registry_infos))

        registryHolder.liveData.value = registryHolder.findPair((registryHolder.kinds as Array<RegistryType>).first())
        registryHolder.liveData.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                registryField.setValue(item.first.stringRes)
            }
            updateRegistryHint(item?.first as? RegistryType)
        }

        registryField.setOnClickListener {
            navigateWithDirections(
                DialogNavigation.factory.simpleListAction(R.id.product_vtsz_number_selector_id)
            )
        }

        // Both patterns come from string resources and are compiled on each validation.
        // Regex.matches needs the whole input to match, so the input must pass both patterns in
        // full.
        binding.vtszNumberLabel.customValidation = { input ->
            val firstCharValidator =
                Regex(
                    getString(R.string.vtsz_szj_number_start_char_regex)
                )
            val restCharsValidator =
                Regex(
                    getString(R.string.vtsz_szj_number_content_regex)
                )

            val isValidStart = firstCharValidator.matches(input)
            val isValidRest = restCharsValidator.matches(input)

            if (isValidStart && isValidRest) ValidResult
            else CustomError2(R.string.lbl_invalid_format_vtsz_szj_teszor)
        }
    }

    /**
     * Switching between net and gross unit price only changes the price hint and the options'
     * visibility.
     */
    fun setupPriceUnitOptions() {
        binding.productPriceUnitOptionsView.setValues(ProductUnitType.values())
        binding.productPriceUnitOptionsView.optionSelectedListener = (object : ItemSelectionListener {
            override fun onItemSelected(value: ItemKind) {
                updatePriceHint()
            }
        })
    }

    /**
     * Any unit type other than NET_UNIT and GROSS_UNIT keeps the current hint; visibility is
     * refreshed in every case.
     */
    private fun updatePriceHint() {
        when (selectedUnitType) {
            ProductUnitType.NET_UNIT -> updateNetPriceHint()
            ProductUnitType.GROSS_UNIT -> updateGrossHint()
            else -> {}
        }
        updatePriceUnitVisibility()
    }

    fun updateGrossHint() {
        binding.priceField.setHintText(getGrossPriceLabel())
    }

    /**
     * Margin tax items use the plain unit price label; all others use the net label, which depends
     * on the expression switch.
     */
    fun updateNetPriceHint() {
        val label = if (selectedVatRateType.isMarginTaxRateItem()) {
            getString(R.string.lbl_osa_invoice_products_unit_price)
        } else {
            getNetPriceLabel()
        }
        binding.priceField.setHintText(label)
    }

    /**
     * Hidden for margin tax rates, and for a non-null product group that is none; visible
     * otherwise, including when productGroup is still null.
     */
    fun updatePriceUnitVisibility() {
        val marginTaxRateItem = selectedVatRateType.isMarginTaxRateItem()
        var visible = true
        if (!marginTaxRateItem) {
            val group = productGroup
            if (group != null && CartStatusUtils.isNullOrNone(group)) {
                visible = false
            }
        } else {
            visible = false
        }
        binding.productPriceUnitOptionsView.setVisible(visible)
    }

    /**
     * For HUF the rate field is hidden and filled with 1, so the exchange rate counts as present
     * for the advance checks. Other currencies show the field with the general info text.
     */
    fun updateExchangeRateField() {
        if (currency == InvoiceCurrency.HUF) {
            binding.advanceExchangeRate.hide()
            binding.advanceExchangeRate.setTextFieldText(BigDecimal.ONE.toString())
            binding.advanceInfoField.text = getString(R.string.lbl_advance_info_field_text_huf)
        } else {
            binding.advanceExchangeRate.show()
            binding.advanceInfoField.text = getString(R.string.lbl_advance_info_field_text)
        }
    }

    /**
     * The observer is registered before HUF is preselected, so the currency label is written at
     * once. The exchange rate field follows the currency only while the advance switch is on and
     * the advance is not forced.
     */
    open fun setupCurrencySelector() {
        filterHolder.setItems(InvoiceCurrency.getCurrencies())
        filterHolder.selection().observe(viewLifecycleOwner) { item ->
            if (item != null) {
                binding.productCurrencyField.setValue(item.first.stringRes)
                if (binding.advanceIndicatorLabel.isSwitchChecked && isAdvanceChecked() != true) {
                    updateExchangeRateField()
                }
            }
        }
        filterHolder.selection().value = filterHolder.findItem(InvoiceCurrency.HUF)
        binding.productCurrencyField.setOnClickListener {
            navigateWithDirections(DialogNavigation.factory.currenciesListAction(filterHolderIdValue))
        }
    }

    /**
     * SZJ, TESZOR and VTSZ get their own hint; null and any other type get the generic registry
     * hint.
     */
    fun updateRegistryHint(item: RegistryType?) {
        binding.vtszNumberLabel.setHintText(
            when (item) {
                RegistryType.SZJ -> getString(R.string.lbl_szj_number)
                RegistryType.TESZOR -> getString(R.string.lbl_teszor_number)
                RegistryType.VTSZ -> getString(R.string.lbl_vtsz_number)
                else -> getString(R.string.lbl_product_extra_field_registry_infos)
            }
        )
    }

    /**
     * An item without a registry type gets the first kind in the list, the same default as
     * setupRegistrySelector.
     */
    open fun bindRegistry(item: ProductUiModel) {
        val registryType = item.registryType
        if (registryType != null) {
            registryHolder.liveData.value = registryHolder.findPair(registryType)
        } else {
            registryHolder.kinds?.firstOrNull()?.let {
                registryHolder.liveData.value = registryHolder.findPair(it)
            }
        }
    }

    /**
     * Only a well-formed amount equal to zero fails; any other input, including text that is not a
     * valid amount, passes. For example, "0" as a SUM discount with a price of -100 gives the
     * negative-amount warning, and with a price of 100 or an empty price it gives the
     * positive-amount warning.
     */
    private fun validateDiscountAmount(value: String): ValidationResult {
        return if (BigDecimalUtils.isValidAmount(value) && BigDecimalUtils.isZero(BigDecimal(value))) {
            val type = selectedDiscountType
            val price = BigDecimalUtils.parseEditable(binding.priceField.textInputEditText.text)

            when (type) {
                DiscountType.PERCENT -> {
                    CustomError2(R.string.lbl_discount_percent_warning)
                }

                DiscountType.SUM -> {
                    val isNegative = price != null && BigDecimalUtils.isNegative(price)
                    if (isNegative) {
                        CustomError2(R.string.lbl_discount_negative_amount_warning)
                    } else {
                        CustomError2(R.string.lbl_discount_positive_amount_warning)
                    }
                }
            }
        } else {
            ValidResult
        }
    }

    /**
     * Puts the advance fields back into optional mode and clears the error colour of the info
     * text.
     */
    fun resetAdvanceFields() {
        clearAdvanceError()
        binding.advanceOriginalInvoice.showOptionalText = (true)
        binding.advanceExchangeRate.showOptionalText = (true)
        binding.advancePaymentDate.setPlaceholderText(R.string.lbl_set_date_w_optional)
    }

    /**
     * Posts the last rate passed to onVatRateChosen, or VAT_27 when there is none.
     */
    fun applyDefaultVatRate() {
        val defaultRate = selectedVatRate ?: VatRateType.VAT_27
        vatRateHolder.postValue(defaultRate, false)
    }

    /**
     * Runs first in onViewCreated, so the unit, currency and registry holders and the three option
     * views have values before any observer or getter reads them.
     */
    fun setupInputs() {
        setupUnitSelector(binding.productAmountField)
        setupCurrencySelector()
        setupRegistrySelector(binding.vtszField)
        setupPriceUnitOptions()
        setupDiscountOptions()
        setupDiscountSumOptions()
    }

    /**
     * The form's date and type buttons open this fragment's pickers; clearing the type empties the
     * transport holder, whose observer then clears the form's type.
     */
    fun setupTransportForm() {
        binding.transportDataForm.formListener = (object : TransportDataForm.FormListener {
            override fun onDateButtonClicked() {
                showVehicleEntryDialog()
            }

            override fun onTypeButtonClicked() {
                showTransportTypeDialog()
            }

            override fun onTypeCleared() {
                transportHolder.selection.value = null
            }
        })
    }

    /**
     * The whole set is replaced by {DEPOSIT} or an empty set, so any discount or intermediate
     * selection is dropped too.
     */
    fun setDepositSelected(selected: Boolean) {
        val fields = LinkedHashSet<FieldHelper>()
        if (selected) {
            fields.add(ProductPriceExtraField.DEPOSIT)
        } else {
            fields.remove(ProductPriceExtraField.DEPOSIT)
        }
        extraFieldsHolder.selectedFields.value = fields
    }

    /**
     * A discount cannot stay selected while the advance switch is on; it is removed and the user
     * is told why.
     */
    fun checkDiscountAdvance() {
        val set = extraFieldsHolder.selectedFields.value as Set<FieldHelper>?
        if ((set?.contains(ProductPriceExtraField.DISCOUNT) ?: false) && binding.advanceIndicatorLabel.isSwitchChecked) {
            showSnackbarMessage(getString(R.string.lbl_product_discount_set_advance_notice))
            clearDiscount()
        }
    }

    /**
     * Percent input goes through PercentageInputFilter and sum input through DecimalInputFilter;
     * other types keep the current filters.
     */
    private fun applyDiscountInput(discountType: DiscountType) {
        when (discountType) {
            DiscountType.PERCENT -> binding.discountAmountLabel.textInputEditText.filters =
                arrayOf<InputFilter>(PercentageInputFilter())

            DiscountType.SUM -> binding.discountAmountLabel.textInputEditText.filters =
                arrayOf<InputFilter>(DecimalInputFilter())

            else -> {}
        }
    }

    // === Advance payment handling ===
    fun setupAdvanceWatchers() {
        // The switch drives onAdvanceToggled, and both text fields re-run updateAdvanceState after
        // every edit.
        binding.advanceIndicatorLabel.onSwitchChanged = { isChecked ->
            onAdvanceToggled(isChecked)
        }

        binding.advanceOriginalInvoice.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateAdvanceState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.advanceExchangeRate.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateAdvanceState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Hiding also empties the fields and the date, so hidden advance data is never validated.
     */
    fun hideAdvanceFields() {
        binding.advanceFields.hide()

        clearAdvanceFields()
    }

    /**
     * Turning the advance on may take away the discount through showDiscountWarning. Discount
     * availability is recalculated in both directions.
     */
    open fun onAdvanceToggled(isChecked: Boolean) {
        if (isChecked) {
            showAdvanceFields()
            showDiscountWarning()
        } else {
            hideAdvanceFields()
        }
        refreshDiscountOptions()
    }

    /**
     * If any advance detail is present, the fields switch to required placeholders; with none,
     * they go back to optional mode.
     */
    private fun updateAdvanceState() {
        if (shouldResetAdvance()) {
            setupAdvanceDatePlaceholder()
        } else {
            resetAdvanceFields()
        }
    }

    /**
     * advanceDate is cleared along with the label. The text changes also fire the watchers
     * installed by setupAdvanceWatchers.
     */
    fun clearAdvanceFields() {
        binding.advanceOriginalInvoice.setTextFieldText(null)
        binding.advancePaymentDate.setPlaceholderText(R.string.lbl_set_date_w_optional)
        advanceDate = null
        binding.advanceExchangeRate.setTextFieldText(null)
    }

    /**
     * Shows the fields and adjusts the exchange rate field to the selected currency.
     */
    fun showAdvanceFields() {
        binding.advanceFields.show()
        updateExchangeRateField()
    }

    fun isAdvanceTextEmpty(): Boolean {
        return binding.advanceOriginalInvoice.textFieldText.isNullOrEmpty()
    }

    fun isAdvanceDateNull(): Boolean {
        return advanceDate == null
    }

    fun hasAdvanceText(): Boolean {
        return binding.advanceOriginalInvoice.textFieldText.isNullOrEmpty().not()
    }

    fun isExchangeRateEmpty(): Boolean {
        return exchangeRateText.isNullOrEmpty()
    }

    fun hasExchangeRate(): Boolean {
        return exchangeRateText.isNullOrEmpty().not()
    }

    fun isAdvanceIndicatorChecked(): Boolean {
        return binding.advanceIndicatorLabel.isSwitchChecked
    }

    fun isLineExpressionIndicatorChecked(): Boolean {
        return binding.lineExpressionIndicatorSwitchField.isSwitchChecked
    }

    fun isNetUnitSelected(): Boolean {
        return selectedUnitType == ProductUnitType.NET_UNIT
    }

    /**
     * Only the info text turns red; the separate field error is set in validateExchangeRateValue.
     */
    fun showErrorColor() {
        binding.advanceInfoField.setTextColor(
            resources.getColor(R.color.colorError, null)
        )
    }

    // Every advance field that is filled in requires the other advance fields as well
    fun validateAdvance(): Boolean {
        // Each filled item brings in a check of the other two. For example, an invoice number and
        // a rate without a date fail in validateAdvanceDate. A rate of zero or less returns false
        // at once, whatever else is filled.
        var isValid = !hasAdvanceText() || validateAdvanceDate()
        if (hasAdvanceDate() && !validateAdvanceForm()) {
            isValid = false
        }
        if (hasExchangeRate()) {
            if (!validateExchangeRate()) {
                isValid = false
            }
            if (!validateExchangeRateValue()) {
                return false
            }
        }
        return isValid
    }

    fun clearAdvanceError() {
        val color = resources.getColor(R.color.colorOnBackground, null)
        binding.advanceInfoField.setTextColor(color)
    }

    // Requires the payment date and the exchange rate
    fun validateAdvanceDate(): Boolean {
        // The date and the exchange rate are checked separately so each missing one turns the info
        // red; isValid becomes true only when the rate text is present and a date exists, and
        // success resets the colour.
        var isValid = false
        val hasDate = if (isAdvanceDateNull()) {
            showErrorColor()
            false
        } else {
            true
        }
        if (isExchangeRateEmpty()) {
            showErrorColor()
        } else {
            isValid = hasDate
        }
        if (isValid) {
            clearAdvanceError()
        }
        return isValid
    }

    // Requires the invoice number and the exchange rate
    fun validateAdvanceForm(): Boolean {
        // Same pattern as validateAdvanceDate, with the invoice number text in place of the date.
        var isValid = false
        val hasText = if (isAdvanceTextEmpty()) {
            showErrorColor()
            false
        } else {
            true
        }
        if (isExchangeRateEmpty()) {
            showErrorColor()
        } else {
            isValid = hasText
        }
        if (isValid) {
            clearAdvanceError()
        }
        return isValid
    }

    // Requires the invoice number and the payment date
    fun validateExchangeRate(): Boolean {
        // Same pattern again, checking the invoice number and the date.
        var isValid = false
        val hasText = if (isAdvanceTextEmpty()) {
            showErrorColor()
            false
        } else {
            true
        }
        if (isAdvanceDateNull()) {
            showErrorColor()
        } else {
            isValid = hasText
        }
        if (isValid) {
            clearAdvanceError()
        }
        return isValid
    }

    /**
     * A null rate (switch off or unparseable text) passes. Any value at or below zero, such as 0
     * or -1.5, sets the field error and fails.
     */
    fun validateExchangeRateValue(): Boolean {
        val rate = exchangeRateValue ?: return true
        if (rate.compareTo(BigDecimalUtils.getZero()) <= 0) {
            binding.advanceExchangeRate.showError(R.string.lbl_exchange_rate_error)
            return false
        }
        return true
    }

    /**
     * The price details dialog uses primaryHolderIdValue, so its choices land in
     * extraFieldsHolder.
     */
    fun setupAddPriceFieldsClick() {
        binding.addAdditionalFieldsButton.setOnClickListener(PriceDetailsClickListener(binding.addAdditionalFieldsButton, this))
    }

    /**
     * The product info dialog uses lineHolderIdValue, so its choices land in
     * fieldVisibilityHolder.
     */
    fun setupAddProductFieldsClick() {
        binding.addAdditionalProductInfoFieldsButton.setOnClickListener(ProductDetailsClickListener(binding.addAdditionalProductInfoFieldsButton, this))
    }

    fun setupActionButtonClick() {
        // The save button checks the VAT rate, then hands the form to onDataChanged.
        binding.saveAndAddProduct.setOnClickListener(ToggleClickListener(binding.saveAndAddProduct, this))
    }

    /**
     * Same test as isAdvanceDateNull, negated.
     */
    fun hasAdvanceDate(): Boolean {
        return advanceDate != null
    }

    fun shouldResetAdvance(): Boolean {
        // Returns true when an invoice number or payment date is present. With neither, it returns
        // true when an exchange rate is filled, as validateAdvance then asks for the others: a rate
        // typed under EUR, or the fixed rate under HUF.
        if (!hasAdvanceText() && !hasAdvanceDate()) {
            if (!hasExchangeRate()) {
                return false
            }
        }
        return true
    }

    /**
     * The rate field always gets the default filters. With no value given, watchers are installed
     * only in net mode; true locks the switch on and installs none; false installs them.
     */
    fun applyAdvanceSwitch(isDiscountAdvance: Boolean?) {
        binding.advanceExchangeRate.textInputEditText.filters = InputFilters.default()
        if (isDiscountAdvance == null) {
            if (isNetMode) setupAdvanceWatchers()
        } else {
            if (isDiscountAdvance) binding.advanceIndicatorLabel.setCheckedAndDisabled() else setupAdvanceWatchers()
        }
    }

    /**
     * Required mode: the optional markers go away and the date button shows the plain set-date
     * text.
     */
    fun setupAdvanceDatePlaceholder() {
        binding.advanceOriginalInvoice.showOptionalText = (false)
        binding.advanceExchangeRate.showOptionalText = (false)
        binding.advancePaymentDate.setPlaceholderText(R.string.lbl_invoice_set_date_button_title)
    }

    /**
     * Clearing the date empties advanceDate and re-evaluates required versus optional mode.
     */
    fun setupDateClick() {
        binding.advancePaymentDate.setOnClickListener {
            showDatePicker(
                tag = TAG_ADVANCE_PAYMENT_DATE,
                title = getString(R.string.lbl_invoice_set_date_button_title)
            )
        }
        binding.advancePaymentDate.onValueCleared = {
            advanceDate = null
            updateAdvanceState()
        }
    }

    /**
     * After a pick the fields go straight into required mode, since a date is now present.
     */
    fun onAdvancePaymentDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val millis = DateUtils.toEpochMillis(year, monthOfYear, dayOfMonth, null)
        advanceDate = millis
        binding.advancePaymentDate.setValue(DateUtils.formatMillis(millis))
        setupAdvanceDatePlaceholder()
    }

    /**
     * With the expression switch on, the label refers to a unit price; otherwise to the total
     * price.
     */
    fun getGrossPriceLabel(): String {
        return if (isLineExpressionIndicatorChecked()) {
            getString(R.string.lbl_gross_unit_price)
        } else {
            getString(R.string.lbl_gross_price)
        }
    }

    /**
     * Same choice as getGrossPriceLabel, for the net label.
     */
    fun getNetPriceLabel(): String {
        return if (isLineExpressionIndicatorChecked()) {
            getString(R.string.lbl_net_unit_price)
        } else {
            getString(R.string.lbl_net_price)
        }
    }

    /**
     * Empty hook reached from the save button once a VAT rate exists.
     */
    open fun onDataChanged() {}

    /**
     * Each nested listener keeps a reference to the fragment and casts its anchor to the expected
     * widget type before acting.
     */
    class ProductDetailsClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            // The item list is fetched for lineHolderIdValue, the id that fieldVisibilityHolder
            // uses.
            fragment.navigateWithDirections(
                AvailableItemsFactory.companion.getItem(fragment.lineHolderIdValue)
            )
        }
    }

    class PriceDetailsClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            // The item list is fetched for primaryHolderIdValue, the id that extraFieldsHolder
            // uses; refreshDiscountOptions decides whether DISCOUNT is offered.
            fragment.navigateWithDirections(
                AvailableItemsFactory.companion.getItem(fragment.primaryHolderIdValue)
            )
        }
    }

    class LineNatureClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as TwoLineButton

            // Maps each indicator's position to its label
            val uiMap = hashMapOf<String, String>()
            (if (fragment.isNetMode) LineNatureIndicator2.values() else
                LineNatureIndicator2.getSelectable()).forEachIndexed { i, it ->
                uiMap[i.toString()] = fragment.getString(it.stringRes)
            }

            fragment.navigateWithDirections(
                AvailableItemsFactory.companion.getAvailableItems(fragment.secondaryHolderIdValue, SerializableHolder(uiMap), 0)
            )
        }
    }

    class AdvancePaymentDateClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as TwoLineButton

            // Advance Payment Date Picker
            fragment.showDatePicker(
                tag = "TAG_ADVANCE_PAYMENT_DATE",
                title = fragment.getString(R.string.lbl_invoice_set_date_button_title)
            )
        }
    }

    class IncreaseAmountClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            // The subclass changes the quantity, and the field is then rewritten from
            // unitPriceValue.
            fragment.increaseAmount()
            fragment.setUnitPriceText()
        }
    }

    class DecreaseAmountClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton

            fragment.decreaseAmount()
            fragment.setUnitPriceText()
        }
    }

    class ToggleClickListener(
        private val anchor: View,
        private val fragment: ProductBaseFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val anchorButton = anchor as MaterialButton
            // Without a VAT rate, the deprecated-rate alert is shown instead of saving.
            if (fragment.hasVatRateSelected()) {
                fragment.onDataChanged()
            } else {
                fragment.showDeprecatedVatDialog()
            }
        }
    }

    /**
     * The tags tell the two date pickers apart, since both report to the same onDateSet.
     */
    companion object {
        private const val TAG_ADVANCE_PAYMENT_DATE = "TAG_ADVANCE_PAYMENT_DATE"
        private const val TAG_VEHICLE_FIRST_ENTRY_INTO_SERVICE = "TAG_VEHICLE_FIRST_ENTRY_INTO_SERVICE"
    }
}
