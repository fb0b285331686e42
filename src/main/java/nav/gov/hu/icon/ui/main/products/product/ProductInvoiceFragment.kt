/*
 * Lets the user add or edit one invoice line on top of ProductBaseFragment's shared form, with a
 * storno variant that is selected by the current invoice state. setupViews reads the navigation
 * operation, and setupHeaders then either prepares an empty form or binds an existing line.
 * ProductInvoiceViewModel supplies the invoice state, currency, discount and prepayment flags that
 * steer most branches. On save, onDataChanged validates the form, resolves VAT-rate and discount
 * conflicts through dialogs, and submitProduct maps the form into a product model. That model can
 * first be saved to the product registry, and is then handed back to the invoice products screen
 * as a cart Add operation.
 */
package nav.gov.hu.icon.ui.main.products.product

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.common.FaultType
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isFreeTransactionVatRate
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isKahKamKar
import nav.gov.hu.icon.network.model.osz.products.response.isMarginTaxRateItem
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation
import nav.gov.hu.icon.ui.main.products.ProductPriceExtraField
import nav.gov.hu.icon.ui.main.products.bottomsheets.PrepaymentInvoiceCheckArg
import nav.gov.hu.icon.ui.widget.AccessibleTextInputEditText
import nav.gov.hu.icon.ui.widget.TextField
import app.core.BigDecimalUtils
import app.core.CartStatus
import app.core.CreateInvoiceState
import app.core.InvoiceFragmentDirections
import app.core.ItemKind
import app.core.ProductFragmentArgs
import app.core.ProductInvoiceViewModel
import app.core.ProductMapper
import app.core.ProductRequestMapper
import app.core.ProductUiModel as ProductUIModel
import app.core.Resource
import app.core.ViewIds
import app.core.ViewModelFactory
import app.core.showResourceError
import app.core.CartStatusUtils
import app.core.InvoiceOperationKt.isCorrectionOrOfflineCorrection
import app.core.ProductOperationUtils
import app.core.handleNetworkResource
import app.core.hide
import app.core.setVisible
import app.core.isFormValid
import app.core.isReadyToSave
import app.core.CurrencyUtilsKt
import app.core.copy
import app.core.isNotNullOrBlank
import app.core.navigateWithDirections
import app.core.show
import app.core.showAlertDialog
import app.core.showSingleChoiceDialog
import app.core.showSnackbar
import app.core.showYesNoDialog
import javax.inject.Inject

class ProductInvoiceFragment : ProductBaseFragment() {
    /**
     * Ref number of the bound line, set by bindProductToForm and returned by getOptionalTitleRes;
     * it stays null for a new line.
     */
    private var lineIndex: Int? = null
    /**
     * Transport-data question dialog from saveProductWithTransportCheck. It is kept so onPause and
     * onResume can hide and re-show it, and that dialog's last callback clears it.
     */
    private var dialog: AlertDialog? = null
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Created on first access through the injected factory, so factory must be injected before any
     * method touches viewModel.
     */
    private val viewModel: ProductInvoiceViewModel by lazy {
        ViewModelProvider(this, factory).get(ProductInvoiceViewModel::class.java)
    }
    /**
     * Parsed lazily from the arguments bundle; FragmentArgumentsLoader throws if the fragment was
     * created without arguments.
     */
    private val args: ProductFragmentArgs by NavArgsLazy(ProductFragmentArgs::class, FragmentArgumentsLoader(this))
    /**
     * Cart status of the bound line. It stays Neutral for a new form and decides the quantity
     * reset and the visibility of the save-to-registry switch in bindProductToForm.
     */
    private var productMode: CartStatus = CartStatus.Neutral

    /**
     * Default quantity for a new form: null in storno mode so the field starts empty, otherwise
     * one.
     */
    override fun getDefaultDiscountAmount(): BigDecimal? {
        return if (isTerminatingState()) null
        else BigDecimalUtils.getOne()
    }

    /** The line's quantity, shown in its field. */
    private fun setQuantity(quantity: BigDecimal?) {
        unitPriceValue = quantity
        setUnitPriceText()
    }

    override fun onAdvanceToggled(isChecked: Boolean) {
        super.onAdvanceToggled(isChecked)
        // For KahKamKar rates the advance switch also drives the line expression switch; see
        // onVatSwitchChanged.
        if (selectedVatRateType.isKahKamKar()) {
            onVatSwitchChanged(isChecked)
        }
        // The prepayment check button shows only while the switch is on, outside storno mode, and
        // when the invoice itself is not a prepayment invoice.
        val shouldEnable = isChecked && !isTerminatingState() && !viewModel.isPrepaymentInvoice()
        binding.advanceCheckButton.setVisible(shouldEnable)
    }

    /**
     * Only a checked KahKamKar rate can lead to the margin tax alert; every other case just
     * redraws the price block.
     */
    override fun onMarginTaxRateSelected(isChecked: Boolean) {
        if (selectedVatRateType.isKahKamKar() && isChecked) {
            handleKahKamKarChecked()
        } else {
            refreshPriceUi()
        }
    }

    override fun onAmountFocusChanged(isChecked: Boolean) {  }


    /**
     * An empty field counts as zero, so increasing from null gives 1 and decreasing from null
     * gives -1; otherwise the current value moves by one.
     */
    override fun increaseAmount() {
        unitPriceValue?.let {
            setQuantity(it + BigDecimalUtils.getOne())
        } ?: setQuantity(BigDecimalUtils.getZero() + BigDecimalUtils.getOne())
    }

    override fun decreaseAmount() {
        unitPriceValue?.let {
            setQuantity(it - BigDecimalUtils.getOne())
        } ?: setQuantity(BigDecimalUtils.getZero() - BigDecimalUtils.getOne())
    }

    override fun onDataChanged() {
        // While the amount error is visible, saving is blocked; clearing and then requesting focus
        // moves the user back to the quantity field.
        if (view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.isShown) {
            view?.findViewById<AccessibleTextInputEditText>(ViewIds.productQuantityEditText)!!.clearFocus()
            view?.findViewById<AccessibleTextInputEditText>(ViewIds.productQuantityEditText)!!.requestFocus()
            return
        }

        // Storno mode relies on the base readiness flag instead of full form validation.
        val isFormValid = if (isTerminatingState()) isReadyToSave else isFormValid()
        if (isFormValid) {
            // Only the first matching case acts: a line discount on a free transaction rate, then
            // an invoice discount with a free transaction rate, then an invoice discount with a
            // margin tax rate; only when none applies is the product submitted directly.
            when {
                hasFreeTransactionDiscount() -> showFreeTransactionDiscountWarning()
                isFreeTransactionSelectable() -> handleFreeTransactionConflict()
                isMarginTaxRateSelectable() -> {
                    // hasValidState selects an informational dialog over the one that offers to
                    // drop the invoice discount.
                    if (viewModel.hasValidState) {
                        showDiscountMarginConflictCorrection()
                    } else {
                        showDiscountMarginConflict()
                    }
                }
                else -> submitProduct()
            }
        }
    }

    /**
     * Information only: dismissing it neither changes the discount nor submits the product.
     */
    private fun showDiscountMarginConflictCorrection() {
        activity?.let { activity ->
            AlertDialog.Builder(activity)
                .setMessage(R.string.lbl_discount_and_margin_tax_rate_conflict_correction)
                .setPositiveButton(R.string.lbl_ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
                .show()
        }
    }

    private fun showDiscountMarginConflict() {
        activity?.let { activity ->
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.lbl_attention)
                setMessage(R.string.lbl_discount_and_margin_tax_rate_conflict)
                // Yes drops the invoice-level discount and submits straight away without running
                // the onDataChanged checks again; Cancel leaves the form unchanged.
                setPositiveButton(R.string.lbl_yes) { dialogInterface, _ ->
                    viewModel.resetInvoiceDiscount()
                    submitProduct()
                    dialogInterface.dismiss()
                }
                setNegativeButton(R.string.lbl_cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }.create().show()
        }
    }

    /**
     * Lines with a real cart status use the base binding. For a null or none status, a registry
     * pair is selected only when both registryNumber and registryType are present; otherwise the
     * selection and the hint are cleared.
     */
    override fun bindRegistry(productUIModel: ProductUIModel) {
        if (!CartStatusUtils.isNullOrNone(productUIModel.cartStatus)) {
            super.bindRegistry(productUIModel)
        } else {
            val registryType = productUIModel.registryType
            if (productUIModel.registryNumber != null && registryType != null) {
                registryHolder.liveData.value = registryHolder.findPair(registryType)
            } else {
                registryHolder.liveData.value = null
                updateRegistryHint(null)
            }
        }
    }

    /**
     * Same hasValidState split as the margin tax case: either a plain warning or a dialog that can
     * reset the invoice discount.
     */
    private fun handleFreeTransactionConflict() {
        if (viewModel.hasValidState) {
            showOriginalInvoiceDiscountWarning()
        } else {
            showFreeTransactionInvoiceDiscountConflict()
        }
    }

    /**
     * Returns false and marks the discount field when a discount is entered against a zero unit
     * price; an empty price field counts as zero.
     */
    fun validateDiscountAmount(): Boolean {
        val unitPrice = binding.priceField.textInputEditText.text.toString()
        val isUnitPriceZero = unitPrice.isEmpty() || BigDecimalUtils.isZero(BigDecimal(unitPrice))
        val hasDiscount = binding.discountAmountLabel.textFieldText.isNotNullOrBlank()
        if (isUnitPriceZero && hasDiscount) {
            showDiscountZeroPriceWarning()
            return false
        }
        return true
    }

    /**
     * Starts from every extra field. DISCOUNT is dropped when a summary discount exists, the
     * advance indicator is on, the rate is KAUI, or the invoice is a prepayment invoice
     * (isAdvanceChecked). DEPOSIT is dropped on a prepayment invoice.
     */
    override fun refreshDiscountOptions() {
        val options = ProductPriceExtraField.values().toMutableList()
        if (viewModel.hasSummaryDiscount) {
            // If discount is set => remove option
            options.remove(ProductPriceExtraField.DISCOUNT)
        }
        if (viewModel.isPrepaymentInvoice()) {
            options.remove(ProductPriceExtraField.DEPOSIT)
        }
        if (binding.advanceIndicatorLabel.isSwitchChecked || selectedVatRateType.isKAUI() || isAdvanceChecked()!!) {
            options.remove(ProductPriceExtraField.DISCOUNT)
        }
        extraFieldsHolder.availableFields = options
    }

    /**
     * Turning the advance switch off goes through handleKahKamKarSwitchOff; turning it on
     * re-enables the line expression switch.
     */
    private fun onVatSwitchChanged(isChecked: Boolean) {
        if (!isChecked) {
            handleKahKamKarSwitchOff()
        } else {
            binding.lineExpressionIndicatorSwitchField.setSwitchIsEnabled(true)
        }
    }

    private fun handleKahKamKarChecked() {
        // The margin tax alert appears only when the advance indicator is off, hasValidState is
        // not true, and the invoice is not in storno mode; in any other case the price block is
        // refreshed.
        if (!isAdvanceIndicatorChecked() && !(isDiscountAdvanceValue == true) && !isTerminatingState()) {
            showMarginTaxRateSelectionAlert()
        } else {
            refreshPriceUi()
        }
    }

    private fun handleKahKamKarSwitchOff() {
        // With hasValidState true or in storno mode, the line expression switch is locked on
        // without asking; otherwise the user confirms through showKahKamKarUncheckAlert.
        if ((isDiscountAdvanceValue == true) || isTerminatingState()) {
            binding.lineExpressionIndicatorSwitchField.setCheckedAndDisabled()
        } else {
            showKahKamKarUncheckAlert()
        }
    }

    /**
     * Fills the form from an existing line. Data holders are cleared first so values from a
     * previously bound line do not remain; the following steps set titles, visibility, quantity
     * listeners and the save switch.
     */
    private fun bindProductToForm(product: ProductUIModel) {
        clearDataHolders()
        selectedLabel = product.productId
        productMode = product.cartStatus

        lineIndex = product.refNumber
        binding.apply {
            // Edit wording is used only for an InvoiceEdit operation with hasValidState; otherwise
            // the add-product wording applies.
            if (viewModel.hasValidState && operation is ProductOperation.InvoiceEdit) {
                setTitles(R.string.lbl_action_modify_product, R.string.lbl_save)
            } else {
                setTitles(R.string.lbl_create_invoice_add_product, R.string.lbl_create_invoice_add_product)
            }
            if (!CartStatusUtils.isNullOrNone(product.cartStatus)) {
                productNameLabel.show()
                addAdditionalProductInfoFieldsButton.show()
                productPriceAndVatTypeGroup.show()
                addAdditionalFieldsButton.show()
            }

            // A missing advance indicator defaults to the invoice's prepayment status before
            // setupFields reads it.
            if (product.advanceIndicator == null) {
                product.advanceIndicator = viewModel.isPrepaymentInvoice()
            }

            if (!ProductOperationUtils.isEmpty(operation)) {
                productQuantityGroup.show()
            }

            setupFields(product)

            // In storno mode the name is optional and the quantity listener only clears the amount
            // error.
            if (isTerminatingState()) {
                productNameLabel.optional = true
                productQuantityEditText.doAfterTextChanged {
                    view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = ""
                    view?.findViewById<View>(ViewIds.amountErrorTextView)!!.hide()
                    if (binding.productQuantityEditText.text.toString() != "-") {

                    }
                }
            } else {
                productNameLabel.optional = false
                // Outside storno mode, a lone "-" is skipped so a negative number can be typed,
                // empty text shows the incorrect value error, and text that does not parse ends
                // the check.
                productQuantityEditText.doAfterTextChanged {
                    view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = ""
                    view?.findViewById<View>(ViewIds.amountErrorTextView)!!.hide()
                    if (binding.productQuantityEditText.text.toString() != "-") {
                        if (binding.productQuantityEditText.text.toString().trim().isNotEmpty()) {
                            val totalQuantity = product.totalQuantity ?: BigDecimal.ZERO
                            val correctionValue = binding.productQuantityEditText.text.toString().toBigDecimalOrNull() ?: return@doAfterTextChanged
                            // On correction invoices a non-zero entry is added to the line's total
                            // quantity, with a missing total counted as zero. For example, total 3
                            // with entry -5 gives -2, so the value is stored via setQuantity and
                            // the below-zero error is shown.
                            if (isCorrectionOrOfflineCorrection(viewModel.getCurrentState()) && correctionValue != BigDecimalUtils.getZero()) {
                                if (totalQuantity + correctionValue < BigDecimalUtils.getZero()) {
                                    setQuantity(BigDecimal(binding.productQuantityEditText.text.toString().trim()))
                                    view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = getString(R.string.lbl_product_correct_min_zero)
                                    view?.findViewById<View>(ViewIds.amountErrorTextView)!!.show()
                                }
                            }
                        } else {
                            view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = getString(R.string.lbl_incorrect_value)
                            view?.findViewById<View>(ViewIds.amountErrorTextView)!!.show()
                        }
                    }
                }
            }

            // A Modified line starts with quantity 0, formatted without decimals.
            if (productMode == CartStatus.Modified) {
                productQuantityEditText.setText(BigDecimalUtils.formatDecimal(BigDecimalUtils.getZero(), 0))
            }

            // The save-to-registry switch appears only outside storno mode and for lines whose
            // cart status is null or none.
            saveProductLabel.setVisible(!(isTerminatingState() || !CartStatusUtils.isNullOrNone(productMode)))
        }
    }

    /**
     * After the base setup, the margin tax load choice is offered only when all five checks hold:
     * Neutral status, a KahKamKar rate, a line not marked advance, a non-prepayment invoice, and
     * no storno.
     */
    override fun setupFields(productUIModel: ProductUIModel) {
        super.setupFields(productUIModel)
        val isUnsetCartStatus = productUIModel.cartStatus == CartStatus.Neutral
        val vatRateType = productUIModel.vatRate
        val isKahKamKar = vatRateType != null && vatRateType.isKahKamKar()
        val isNotAdvanceItem = productUIModel.advanceIndicator != true
        val isNotAdvanceInvoice = !viewModel.isPrepaymentInvoice()
        val isNotTerminating = !isTerminatingState()
        if (isUnsetCartStatus
            && isKahKamKar
            && isNotAdvanceItem
            && isNotAdvanceInvoice
            && isNotTerminating) {
            showMarginTaxRateProductLoadAlert()
        }
    }

    /**
     * Looks up views by id with !!, so it may only run after the fragment's view exists.
     */
    private fun setTitles(titleRes: Int, buttonTextRes: Int) {
        view?.findViewById<TextView>(ViewIds.newProductTitle)!!.text = getString(titleRes)
        view?.findViewById<MaterialButton>(ViewIds.saveAndAddProduct)!!.text = getString(buttonTextRes)
    }

    private fun setupProductCodeValidation() {
        // loadProducts registers the result observer before the validator is installed, so every
        // search result reaches it.
        loadProducts()
        // Each validation stores a non-empty code as searchQuery and keeps the previous one for
        // empty text, then searches with the field text.
        view?.findViewById<TextField>(ViewIds.productCodeLabel)!!.customValidationAsync = { productCodeLabel ->
            productCodeLabel.textFieldText?.let { query ->
                if (query.isNotEmpty()) {
                    viewModel.searchQuery = query
                }
            }
            viewModel.searchProducts(productCodeLabel.textFieldText)
        }
    }

    /**
     * Any newly chosen VAT rate unlocks the line expression switch; refreshPriceUi may lock it
     * again.
     */
    override fun onVatRateChosen(selectedVatRate: ItemKind) {
        super.onVatRateChosen(selectedVatRate)
        binding.lineExpressionIndicatorSwitchField.setSwitchIsEnabled(true)
    }

    private fun setupAddButton() {
        binding.advanceCheckButton.setOnClickListener {
            if (ProductUIModel::class != ProductUIModel::class) {
                throw Exception("Invalid UI Model")
            }
            // Builds the product from the current form and recalculates so that sumNetPrice
            // reflects the fields before the check.
            val product = ProductMapper.INSTANCE.fromFragment(this) as ProductUIModel
            product.productPrices.recalculate()
            val prepaymentInvoiceNumber = product.advanceOriginalInvoice
            val netAmount = product.productPrices.sumNetPrice
            val vatRateType = product.vatRate
            // The check needs an original invoice number, a net sum and a VAT rate; if any is
            // missing, only the required-fields snackbar is shown.
            if (!prepaymentInvoiceNumber.isNullOrEmpty() && netAmount != null && vatRateType != null) {
                viewModel.checkPrepaymentInvoice(prepaymentInvoiceNumber, netAmount, vatRateType)
                    .observe(viewLifecycleOwner) { resource ->
                        handleNetworkResource(resource, onError = {
                            handlePrepaymentInvoiceCheckError(prepaymentInvoiceNumber, netAmount, resource)
                        }) {
                            showSnackbar(R.string.lbl_prepayment_invoice_check_completed_successfully)
                        }
                    }
                return@setOnClickListener
            }
            showSnackbar(R.string.lbl_prepayment_invoice_check_required_fields)
        }
    }

    private fun handlePrepaymentInvoiceCheckError(
        prepaymentInvoiceNumber: String,
        netAmount: BigDecimal,
        resource: Resource<*>
    ) {
        val error = resource.error
        // The three prepayment fault types open the prepayment check screen with the number, net
        // amount, fault type and parsed errors. Any other fault, or a missing error, goes to
        // showResourceError.
        when (error?.faultType) {
            // These branches are reached only when error and its faultType are non-null.
            FaultType.PREPAYMENT_INVOICE_NOT_FOUND,
            FaultType.PREPAYMENT_INVOICE_MISSING_VERIFIABLE_ITEM,
            FaultType.PREPAYMENT_INVOICE_WARNING -> navigateWithDirections(
                InvoiceFragmentDirections.directions.toPrepaymentCheck(
                    PrepaymentInvoiceCheckArg(
                        prepaymentInvoiceNumber,
                        netAmount,
                        error!!.faultType,
                        viewModel.parseErrors(error.error)
                    )
                )
            )
            else -> showResourceError(resource)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Base listeners are set up first, then the prepayment check button is added.
        setupAddButton()
    }

    private fun loadProducts() {
        // Reports a non-unique code only when the first returned row's customIdentifier equals
        // searchQuery exactly; an empty or missing row list shows nothing.
        viewModel.productsPager.observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) { response ->
                response?.products?.rows?.let { rows ->
                    if (rows.isNotEmpty()) {
                        val product = rows.firstOrNull()
                        if (product?.customIdentifier == viewModel.searchQuery) {
                            val productCodeLabel = view?.findViewById<TextField>(ViewIds.productCodeLabel)!!
                            val errorMessage = getString(R.string.lbl_parner_code_not_unique)
                            productCodeLabel.showError(errorMessage)
                        }
                    }
                }
            }
        }
    }

    override fun setupHeaders() {

        // Code validation and the advance switch are set for every operation. After that, Cancel
        // opens an empty form, InvoiceEdit binds its line, and any other operation leaves the form
        // untouched.
        Log.d(LOG_TAG, operation.toString())
        setupProductCodeValidation()
        applyAdvanceSwitch(viewModel.isPrepaymentInvoice())

        when (operation) {
            is ProductOperation.Cancel -> {
                setupNewProductForm()
            }
            is ProductOperation.InvoiceEdit -> {
                bindProductToForm(product = (operation as ProductOperation.InvoiceEdit).productUIModel)
            }
            else -> {}
        }
    }

    override fun showAmountFields() {
        super.showAmountFields()
        binding.productQuantityGroup.show()
    }

    override fun hideAmountFields() {
        super.hideAmountFields()
        binding.productQuantityGroup.hide()
    }

    private fun submitProduct() {
        // With no registry selected, the first available kind is chosen; if kinds is null or
        // empty, the selection stays null.
        if (registryHolder.liveData.value == null) {
            registryHolder.kinds?.firstOrNull()?.let { registryHolder.liveData.value = registryHolder.findPair(it) }
        }
        if (ProductUIModel::class != ProductUIModel::class) {
            throw Exception("Invalid UI Model")
        }
        // The mapper reads the whole form, and recalculate updates the totals before they are
        // stored in the model.
        val product = ProductMapper.INSTANCE.fromFragment(this) as ProductUIModel
        product.productPrices.recalculate()
        // In cancellation, an existing invoice currency wins; otherwise the product's currency
        // becomes the draft's currency (a product without one leaves it unset). valueOf requires the
        // product currency name to match an InvoiceCurrency constant.
        if (isTerminatingState()) {
            if (viewModel.hasCurrencySelected()) {
                // The pair carries the invoice currency and its ordinal.
                product.currency = Pair(viewModel.getInvoiceCurrency(), viewModel.getInvoiceCurrency().ordinal)
            } else {
                product.currency?.first?.let { CreateInvoiceState.activeStep = InvoiceCurrency.valueOf(it.toString()) }
            }
        } else {
            product.currency = Pair(viewModel.getInvoiceCurrency(), viewModel.getInvoiceCurrency().ordinal)
        }

        // With the save switch on, the product is saved to the registry before it reaches the
        // cart; otherwise it goes to the cart directly.
        if (binding.saveProductLabel.isSwitchChecked) {
            saveProductWithNameCheck(product)
        } else {
            addProductToCart(product)
        }
    }

    /**
     * Exposes the view model's hasValidState, which the KahKamKar branches read as this flag.
     */
    override val isDiscountAdvanceValue: Boolean?
        get() = viewModel.hasValidState

    /**
     * Reports the invoice's prepayment status rather than the state of a switch.
     */
    override fun isAdvanceChecked(): Boolean? {
        return viewModel.isPrepaymentInvoice()
    }

    /**
     * Storno flag of the current invoice state. When it is true, the form uses net mode, an
     * optional name and no default quantity.
     */
    fun isTerminatingState(): Boolean {
        return viewModel.getCurrentState().isStorno
    }
    /**
     * An invalid name only shows a snackbar, and nothing is saved or added to the cart.
     */
    private fun saveProductWithNameCheck(product: ProductUIModel) {
        if (isProductNameValid()) {
            saveProductWithTransportCheck(product)
        } else {
            showSnackbar(R.string.lbl_save_product_product_name_is_invalid)
        }
    }
    private fun isProductNameValid(): Boolean {
        val name: String? = binding.productNameLabel.textFieldText
        // Elvis binds tighter than >=, so a null name counts as length 0: null and "A" fail, while
        // "AB" passes.
        return name?.length ?: 0 >= 2
    }
    private fun saveProductWithTransportCheck(product: ProductUIModel) {
        // Only KBAUK rates ask about transport data. One answer saves without it, the other with
        // isTransportIncluded true, and the last callback drops the stored dialog. The cart add
        // runs only from a successful save.
        val onSuccessfulOperation = { addProductToCart(product) }
        if (product.vatRate == VatRateType.KBAUK) {
            dialog = showYesNoDialog(R.string.lbl_question_save_product_include_transport_data,
                { saveProduct(product, onSuccessfulOperation) },
                { saveProduct(product, onSuccessfulOperation, true) },
            { dialog = null })
        } else {
            saveProduct(product, onSuccessfulOperation)
        }
    }

    private fun saveProduct(
        product: ProductUIModel,
        onSuccessfulOperation: () -> Unit,
        isTransportIncluded: Boolean = false
    ) {
        // A product with a productId is sent as a modify request; one without is sent as a create
        // request.
        if (product.productId != null) {
            modifyProduct(
                ProductRequestMapper.toModifyRequest(product, isTransportIncluded),
                onSuccessfulOperation
            )
        } else {
            createProduct(
                ProductRequestMapper.toCreateRequest(product, isTransportIncluded),
                onSuccessfulOperation
            )
        }
    }

    private fun createProduct(request: CreateProductRequest, onSuccessfulOperation: () -> Unit) {
        // The cart is updated only from the success branch; failures are left to handleNetworkResource.
        viewModel.createProduct(request).observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) {
                onSuccessfulOperation()
            }
        }
    }
    private fun modifyProduct(request: ModifyProductRequest, onSuccessfulOperation: () -> Unit) {
        // Same flow as createProduct, but with the modify request.
        viewModel.modifyProduct(request).observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) {
                onSuccessfulOperation()
            }
        }
    }
    private fun addProductToCart(product: ProductUIModel) {
        // Every branch adds a copy marked Modified, then navigates back to the invoice products
        // screen carrying that Add operation.
        val cartOperation = when (productMode) {
            is CartStatus.Modified, CartStatus.Reversal -> {
                CartOperation.Add(product.copy(cartStatus = CartStatus.Modified))
            }
            else -> {
                CartOperation.Add(product.copy(cartStatus = CartStatus.Modified))
            }
        }
        Log.d(LOG_TAG, cartOperation.toString())
        navigateWithDirections(InvoiceFragmentDirections.directions.toCreateInvoiceProducts(cartOperation))
    }

    /**
     * Prepares an empty form for the Cancel operation; the quantity starts at one, or empty in
     * storno mode.
     */
    private fun setupNewProductForm() {
        clearDataHolders()
        binding.apply {
            setTitles(R.string.lbl_create_invoice_add_product, R.string.lbl_create_invoice_add_product)
            productPriceAndVatTypeGroup.show()
            addAdditionalFieldsButton.show()
            addAdditionalProductInfoFieldsButton.show()
            productNameLabel.show()
            saveProductLabel.setVisible(!isTerminatingState())
            setQuantity(getDefaultDiscountAmount())

            if (isTerminatingState()) {
                productNameLabel.optional = true
                // The currency field is offered only in storno mode when the invoice has no
                // currency yet and the draft holds no products, so the first line can set it.
                if (!viewModel.hasCurrencySelected()) {
                    if (CreateInvoiceState.products.isNullOrEmpty()) {
                        productCurrencyField.show()
                    }
                }
                setupValidationForNetMode()
            } else {
                productNameLabel.optional = false
                setupValidationForGrossMode()
            }

            // The line expression switch starts on, and the deposit flag follows the invoice's
            // prepayment status.
            lineExpressionIndicatorSwitchField.setChecked(true)
            showAmountFields()
            setDepositSelected(viewModel.isPrepaymentInvoice())
            updateExchangeRateField()
        }

    }


    /**
     * Net mode only clears the amount error on each edit; empty input is not flagged.
     */
    private fun setupValidationForNetMode() {
        binding.productQuantityEditText.doAfterTextChanged {
            view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = ""
            view?.findViewById<View>(ViewIds.amountErrorTextView)!!.hide()
        }
    }

    /**
     * Gross mode flags an empty quantity with the incorrect value error, which then blocks
     * onDataChanged.
     */
    private fun setupValidationForGrossMode() {
        binding.productQuantityEditText.doAfterTextChanged {
            view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = ""
            view?.findViewById<View>(ViewIds.amountErrorTextView)!!.hide()
            if (binding.productQuantityEditText.text.toString().trim().isEmpty()) {
                view?.findViewById<TextView>(ViewIds.amountErrorTextView)!!.text = getString(R.string.lbl_incorrect_value)
                view?.findViewById<View>(ViewIds.amountErrorTextView)!!.show()
            }
        }
    }


    /**
     * True when a margin tax rate is chosen and the invoice carries a discount.
     */
    private fun isMarginTaxRateSelectable(): Boolean {
        return selectedVatRateType.isMarginTaxRateItem() && viewModel.hasInvoiceDiscount
    }

    fun isForeignCurrency(): Boolean {
        return CurrencyUtilsKt.isNotHuf(viewModel.getInvoiceCurrency())
    }

    private fun isFreeTransactionSelectable(): Boolean {
        return selectedVatRateType.isFreeTransactionVatRate() && viewModel.hasInvoiceDiscount
    }

    /**
     * Checks the line's own discount field, whereas isFreeTransactionSelectable checks the invoice
     * discount.
     */
    private fun hasFreeTransactionDiscount(): Boolean {
        val hasDiscountText = view?.findViewById<TextField>(ViewIds.discountAmountLabel)!!
            .textFieldText.isNotNullOrBlank()
        return selectedVatRateType.isFreeTransactionVatRate() && hasDiscountText
    }

    private fun showFreeTransactionInvoiceDiscountConflict() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.taxable_free_transaction_invoice_discount_conflict_warning)
            .setPositiveButton(R.string.lbl_yes) { dialogInterface, _ ->
                viewModel.resetInvoiceDiscount()
                submitProduct()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.lbl_cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * OK clears the line discount but does not submit, so the user has to save again.
     */
    private fun showFreeTransactionDiscountWarning() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.taxable_free_transaction_product_discount_warning)
            .setPositiveButton(R.string.lbl_ok) { dismissDialog, _ ->
                view?.findViewById<TextField>(ViewIds.discountAmountLabel)!!.setTextFieldText(null)
                dismissDialog.dismiss()
            }
            .create()
            .show()
    }

    private fun showOriginalInvoiceDiscountWarning() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.taxable_free_transaction_original_invoice_discount_warning)
            .setPositiveButton(R.string.lbl_ok) { dismissDialog, _ ->
                dismissDialog.dismiss()
            }
            .create()
            .show()
    }

    private fun showMarginTaxRateSelectionAlert() {
        // OK keeps the chosen rate and refreshes prices; Cancel restores the default VAT rate.
        showAlertDialog(
            R.string.lbl_attention,
            R.string.lbl_margin_tax_rate_selection_alert,
            R.string.lbl_ok,
            R.string.lbl_cancel,
            onPositiveButtonClick = ::refreshPriceUi,
            onNegativeButtonClick = ::applyDefaultVatRate
        )
    }

    override fun refreshPriceUi() {
        super.refreshPriceUi()
        // A KahKamKar rate without the advance indicator forces the line expression switch on and
        // locks it; any other state leaves it editable.
        if (selectedVatRateType.isKahKamKar() && !isAdvanceIndicatorChecked()) {
            binding.lineExpressionIndicatorSwitchField.setCheckedAndDisabled()
        } else {
            binding.lineExpressionIndicatorSwitchField.setSwitchIsEnabled(true)
        }
    }

    private fun showDiscountZeroPriceWarning() {
        val errorMessage =  getString(R.string.discount_unit_price_is_zero_warning)
        binding.discountAmountLabel.showError(errorMessage)
    }

    private fun showMarginTaxRateProductLoadAlert() {
        // Offers advance or line expression handling for a loaded KahKamKar product; the choice
        // goes to onMarginTaxRateProductLoadChoiceSelected.
        showSingleChoiceDialog(
            R.string.lbl_kah_kam_kar_product_load_alert,
            arrayOf(
                R.string.lbl_kah_kam_kar_product_load_choice_advance,
                R.string.lbl_kah_kam_kar_product_load_choice_line_expression
            ),
            ::onMarginTaxRateProductLoadChoiceSelected
        )
    }

    private fun showKahKamKarUncheckAlert() {
        // OK accepts the unchecked advance indicator and locks the line expression switch on;
        // Cancel checks the advance indicator again.
        showAlertDialog(
            R.string.lbl_attention,
            R.string.lbl_kah_kam_kar_advance_indicator_uncheck_alert,
            R.string.lbl_ok,
            R.string.lbl_cancel,
            onPositiveButtonClick = { binding.lineExpressionIndicatorSwitchField.setCheckedAndDisabled() },
            onNegativeButtonClick = { binding.advanceIndicatorLabel.setChecked(true) }
        )
    }

    private fun onMarginTaxRateProductLoadChoiceSelected(which: Int?) {
        // which is matched against the same string resource ids passed as options; null or any
        // other value does nothing.
        when (which) {
            R.string.lbl_kah_kam_kar_product_load_choice_advance -> switchToAdvanceMode()
            R.string.lbl_kah_kam_kar_product_load_choice_line_expression -> onLineExpressionChoiceSelected()
        }
    }

    /**
     * Advance handling marks the line as a deposit with the advance indicator on and turns the
     * line expression switch off.
     */
    private fun switchToAdvanceMode() {
        setDepositSelected(true)
        binding.advanceIndicatorLabel.setChecked(true)
        binding.lineExpressionIndicatorSwitchField.setChecked(false)
    }

    fun onLineExpressionChoiceSelected() {}

    fun getInvoiceCurrencyExchangeRate(): BigDecimal? {
        // Read from the shared invoice draft; null when the draft has no details.
        return CreateInvoiceState.details?.invoiceCurrencyExchangeRate
    }

    private fun readArguments() {
        // operation must be set here before anything reads it, such as setupHeaders.
        operation = args.productOperation
    }

    override fun getOptionalTitleRes(): Int? {
        // Returns lineIndex, which is null until a line is bound.
        return lineIndex
    }

    /**
     * Net price entry is used exactly when the invoice is in storno mode.
     */
    override val isNetMode: Boolean
        get() = isTerminatingState()

    override val secondaryHolderIdValue: Int
        get() = R.id.create_invoice_fragment_line_nature_indicator_id

    override val primaryHolderIdValue: Int
        get() = R.id.create_invoice_fragment_price_details_id

    override val lineHolderIdValue: Int
        get() = R.id.create_invoice_fragment_product_details_id


    override fun getAmountHintText(): String? {
        // In storno mode the amount field shows the templates_none string as its hint.
        return if (isTerminatingState()) getString(R.string.templates_none) else null
    }

    override fun setupViews() {
        // Reads the operation, then preselects the invoice currency in the currency filter.
        readArguments()
        filterHolder.selection().value = filterHolder.findItem(viewModel.getInvoiceCurrency())
    }
    override fun onPause() {
        super.onPause()
        // Hides the stored dialog instead of dismissing it, so onResume can show it again.
        dialog?.hide()
    }

    override fun onResume() {
        super.onResume()
        dialog?.show()
    }

    companion object {
        val LOG_TAG: String = ProductInvoiceFragment::class.java.simpleName + ".LOG_TAG"
    }

}
