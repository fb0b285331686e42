/*
 * Bottom sheet dialog where the user enters a discount, either as a percentage or as a fixed sum
 * on a net or gross basis, for the products kept in a DiscountDataHolder looked up by the
 * "requestId" argument. onCreateDialog builds the view binding and a full-height, non-draggable
 * sheet. onCreateView wires up the option views and the amount watcher, then computes the totals
 * and restores any earlier settings. Every amount edit or option change runs recalculate, which
 * checks the amount against netTotal and grossTotal and stores the discounted VAT summary in
 * calculation. The add button saves the chosen settings in the holder, passes calculation to its
 * onResult callback and navigates back.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.discount

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BigDecimalUtils
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.DiscountDataHolder
import app.core.DiscountDialogBinding
import app.core.FilterListDataHolder
import app.core.InvoiceTemplateState
import app.core.ItemKind
import app.core.ItemSelectionListener
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder as OptionsDataHolder
import app.core.ProductUiModel
import app.core.SelectionDataHolder
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.StateHolder
import app.core.TemplateSettings
import app.core.ValueHolder
import app.core.VatConstants
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.copy
import app.core.hide
import app.core.setVisible as setVisibleIf
import app.core.show
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.NameValueField
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView

/**
 * netTotal and grossTotal are written by updateTotals and read by the label and validation
 * methods, so updateTotals has to run before any amount is validated.
 */
class DiscountFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateDialog and read by onCreateView and every helper, so they all rely on
     * the dialog being created before the view, as DialogFragment does.
     */
    private lateinit var binding: DiscountDialogBinding

    // Looks up the holder registered for this request id, creating it on first access
    private val dataHolder: DiscountDataHolder by lazy {
        // If "requestId" is missing or is not an Int, the first access of dataHolder throws
        // instead of yielding a null holder.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        val registry = DataHolderFactory.instance
        // Holders are keyed by request id in the shared registry, so a fragment created again with
        // the same id reuses the stored holder with its products, settings and callback.
        if (registry.holders[requestId] == null) {
            // Because holderType is DiscountDataHolder, the matching branch of the when below
            // builds a new DiscountDataHolder, and the else branch throws for any type not listed.
            val holderType: Class<*> = DiscountDataHolder::class.java
            val holder = when (holderType) {
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as DiscountDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as DiscountDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as DiscountDataHolder
                DateDataHolder::class.java -> DateDataHolder() as DiscountDataHolder
                DefaultDataHolder::class.java -> DefaultDataHolder() as DiscountDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as DiscountDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as DiscountDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as DiscountDataHolder
                DiscountDataHolder::class.java -> DiscountDataHolder()
                OptionsDataHolder::class.java -> OptionsDataHolder() as DiscountDataHolder
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as DiscountDataHolder
                StateDataHolder::class.java -> StateDataHolder() as DiscountDataHolder
                StateHolder::class.java -> StateHolder() as DiscountDataHolder
                ValueHolder::class.java -> ValueHolder() as DiscountDataHolder
                SelectionDataHolder::class.java -> SelectionDataHolder() as DiscountDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            registry.holders.put(requestId, holder)
        }
        // The holder is read back from the registry, so the stored instance is returned whether it
        // is new or existing; the cast fails if a different holder type was registered under this
        // id.
        registry.holders[requestId]!! as DiscountDataHolder
    }

    /**
     * VAT summary of the discounted products from the last valid recalculate, or null when the
     * amount is empty or invalid; that null is what onAddClicked hands to onResult.
     */
    private var calculation: InvoiceTemplateState? = null
    private var enteredAmount: BigDecimal? = null

    /**
     * Undiscounted totals set by updateTotals. They stay zero when the holder has no products, and
     * validateAmount then reports the zero-total warnings.
     */
    private var netTotal: BigDecimal = BigDecimalUtils.getZero()
    private var grossTotal: BigDecimal = BigDecimalUtils.getZero()

    /**
     * Taken from the sheet container in onCreateDialog and expanded in onStart.
     */
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Filled by recalculate with the results of copy() on the holder's products; the discount is
     * applied to this list, not to dataHolder.products.
     */
    private var productList: List<ProductUiModel>? = null

    /**
     * Only afterTextChanged does anything, so each edit of the amount field triggers a full
     * recalculate.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            recalculate()
        }
    }

    /**
     * The option view holds ItemKind values, so the selection is cast back to the enum that
     * setupDiscountOptions put into it.
     */
    private fun selectedDiscountType(): DiscountCalculator.DiscountType = binding.root.findViewById<HorizontalOptionsView>(ViewIds.discountOptionsView).getSelectedValue()
        .let { v -> v as DiscountCalculator.DiscountType }

    private fun selectedSumBasis(): DiscountCalculator.SumBasis = binding.root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).getSelectedValue()
        .let { v -> v as DiscountCalculator.SumBasis }

    /**
     * Switches the original-sum label to the chosen basis, then recomputes, because the SUM checks
     * and the discount both depend on which total is the basis.
     */
    private fun onSumBasisSelected(sumBasis: DiscountCalculator.SumBasis) {
        when (sumBasis) {
            DiscountCalculator.SumBasis.GROSS -> showGrossLabel()

            DiscountCalculator.SumBasis.NET -> showNetLabel()

            else -> {}
        }
        recalculate()
    }

    /**
     * The label and option changes happen only when the holder has products; recalculate runs
     * either way.
     */
    private fun onDiscountTypeSelected(discountType: DiscountCalculator.DiscountType) = with(binding) {
        dataHolder.products?.let {
            when (discountType) {
                // A percentage has no sum basis, so the basis options are hidden; while they are
                // hidden, recalculate passes NET, and the original sum shows the gross total.
                DiscountCalculator.DiscountType.PERCENT -> {
                    root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).hide()
                    showGrossLabel()
                }

                DiscountCalculator.DiscountType.SUM -> {
                    root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).show()
                    showNetLabel()
                    // Each switch to SUM resets the basis to the first value in the options view.
                    root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).selectFirst()
                }

                else -> {}
            }
        }

        recalculate()
    }

    /**
     * Fills the type selector with DiscountType values and sends each pick to
     * onDiscountTypeSelected.
     */
    private fun setupDiscountOptions() = with(binding) {
        root.findViewById<HorizontalOptionsView>(ViewIds.discountOptionsView).setValues(
            DiscountCalculator.DiscountType.values()
        )
        root.findViewById<HorizontalOptionsView>(ViewIds.discountOptionsView).optionSelectedListener = (object : ItemSelectionListener {
            override fun onItemSelected(value: ItemKind) {
                onDiscountTypeSelected(value as DiscountCalculator.DiscountType)
            }
        })
    }

    /**
     * Same wiring for the basis selector, sending each pick to onSumBasisSelected.
     */
    private fun setupSumBasisOptions() = with(binding) {

        root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).setValues(
            DiscountCalculator.SumBasis.values()
        )
        root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).optionSelectedListener = (object : ItemSelectionListener {
            override fun onItemSelected(value: ItemKind) {
                onSumBasisSelected(value as DiscountCalculator.SumBasis)
            }
        })
    }

    /**
     * Reapplies settings saved by onAddClicked: basis visibility follows the saved type, the
     * amount goes back into the field, and for SUM the saved basis and its label are restored
     * before a final recalculate. Does nothing when the holder has no settings.
     */
    private fun restoreState() = binding.run {
        dataHolder.settings?.let { settings ->
            with(settings) {
                // Visibility matters beyond looks, because recalculate and onAddClicked read the
                // basis only while this view is visible.
                root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).setVisibleIf(discountType == DiscountCalculator.DiscountType.SUM)
                root.findViewById<TextField>(ViewIds.discountAmountLabel).textFieldText = this.discountValue?.toString()
                root.findViewById<HorizontalOptionsView>(ViewIds.discountOptionsView).selectValue(this.discountType)

                when (this.discountType) {
                    DiscountCalculator.DiscountType.SUM -> {
                        sumBasis?.let { basis -> root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).selectValue(basis) }
                        when (sumBasis) {
                            DiscountCalculator.SumBasis.GROSS -> showGrossLabel()
                            DiscountCalculator.SumBasis.NET -> showNetLabel()
                            else -> {}
                        }
                    }
                    else -> {}
                }

                recalculate()
            }
        }
    }

    /**
     * Sums the prices of all held products through summarizeVat. Both the original and the
     * discounted sum start at the gross total, and both show 0 when the holder has no products.
     */
    private fun updateTotals() = with(binding) {
        dataHolder.products?.map { it.productPrices }?.let {
            val f = DiscountCalculator.INSTANCE.summarizeVat(it)
            netTotal = f.netTotal
            grossTotal = f.grossTotal

            root.findViewById<NameValueField>(ViewIds.originalFinalSum).text = "${grossTotal} ${dataHolder.currency}"
            root.findViewById<NameValueField>(ViewIds.discountFinalSum).text = "${grossTotal} ${dataHolder.currency}"
        } ?: run {
            root.findViewById<NameValueField>(ViewIds.originalFinalSum).text = "0 ${dataHolder.currency}"
            root.findViewById<NameValueField>(ViewIds.discountFinalSum).text = "0 ${dataHolder.currency}"
        }
    }

    /**
     * Totals come first because restoreState ends in recalculate and the label methods, which read
     * netTotal and grossTotal.
     */
    private fun refreshAll() {
        updateTotals()
        restoreState()
    }

    private fun addAmountWatcher() {
        binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Opens the sheet fully when the fragment starts; with peekHeight 0 the collapsed state shows
     * nothing, and the callback from onCreateDialog dismisses on it.
     */
    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Bounds come from VatConstants. An amount below defaultLimit or above defaultAmount puts the
     * matching error on the field and returns false; values in between go on to the type-specific
     * checks.
     */
    private fun isAmountInRange(decimal: BigDecimal) = when {
        decimal < VatConstants.defaultLimit -> {
            binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout.run {
                error = getString(R.string.lbl_number_is_too_small)
                isErrorEnabled = true
            }
            false
        }

        decimal > VatConstants.defaultAmount -> {
            binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout.run {
                error = getString(R.string.lbl_number_is_too_big)
                isErrorEnabled = true
            }
            false
        }
        else -> true
    }

    /**
     * Reads the field again, so an empty field saves a null amount. The basis is saved only while
     * its options are visible, which the type handlers arrange for SUM. The callback then receives
     * calculation as refreshed by the recalculate in the click handler.
     */
    fun onAddClicked() {
        val amount = BigDecimalUtils.parseAmount(binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textFieldText)
        val discountType = selectedDiscountType()
        val sumBasis = if (binding.root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).visibility == View.VISIBLE) {
            selectedSumBasis()
        }
        else {
            null
        }

        dataHolder.settings = TemplateSettings(amount, discountType, sumBasis)
        dataHolder.onResult?.invoke(calculation)
        canNavigateBack()
    }

    /**
     * Turns the error state on first, then sets the message from the given string resource.
     */
    fun showAmountError(messageRes: Int) {
        binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout.run {
            enableAmountError()
            error = getString(messageRes)
        }
    }

    /**
     * Sets both the original sum's label and its value, so the shown figure always matches the
     * chosen basis.
     */
    fun showGrossLabel() = with(binding) {
        originalFinalSum.title = getString(R.string.lbl_original_final_sum_gross)
        root.findViewById<NameValueField>(ViewIds.originalFinalSum).text = "${grossTotal} ${dataHolder.currency}"
    }

    /**
     * Net counterpart of showGrossLabel: the title and the value both switch to netTotal.
     */
    fun showNetLabel() = with(binding) {
        originalFinalSum.title = getString(R.string.lbl_original_final_sum_net)
        root.findViewById<NameValueField>(ViewIds.originalFinalSum).text = "${netTotal} ${dataHolder.currency}"
    }

    /**
     * An empty amount is valid and clears any error, so a discount can be saved without one.
     * Otherwise the overall bounds are checked first, then the rules for the selected type.
     */
    fun validateAmount(decimal: BigDecimal?): Boolean {
        if (decimal == null) {
            binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout
                .isErrorEnabled = false
            return true
        }

        if (!isAmountInRange(decimal)) return false else {
            val isValid = when (selectedDiscountType()) {
                DiscountCalculator.DiscountType.PERCENT -> {
                    when {
                        // A percentage of a zero gross total is rejected with the zero-total
                        // warning.
                        BigDecimalUtils.isZero(grossTotal) -> {
                            showAmountError(R.string.discount_sum_net_is_zero_warning)
                            return false
                        }

                        // Inclusive range on the double value: 50 passes, while 0.05 and 150 are
                        // rejected.
                        decimal.toDouble() !in 0.1..100.0 -> {
                            showAmountError(R.string.lbl_discount_percent_warning)
                            return false
                        }

                        else -> {
                            clearAmountError()
                            return true
                        }
                    }
                }

                // A SUM discount is checked against the total chosen as basis, and that result
                // becomes isValid; the PERCENT branches return directly instead.
                DiscountCalculator.DiscountType.SUM -> {
                    when (selectedSumBasis()) {
                        DiscountCalculator.SumBasis.GROSS -> validateGrossSum(decimal)
                        DiscountCalculator.SumBasis.NET -> validateNetSum(decimal)
                    }
                }
            }
            return isValid
        }
    }

    /**
     * Picks the check by the sign of grossTotal. A zero total always fails, a negative total needs
     * a discount between it and zero, and a positive one needs a discount between zero and it;
     * failures show the gross-specific warnings.
     */
    private fun validateGrossSum(c: BigDecimal) = grossTotal.branchByAmount(
        zero = {
            showAmountError(R.string.discount_sum_gross_is_zero_warning)
            false
        },
        negative = {
            validateWithWarning({ validateNegativeRange(grossTotal, c) }, R.string.lbl_discount_negative_gross_amount_warning)
        },
        positive = {
            validateWithWarning({ validatePositiveRange(grossTotal, c) }, R.string.lbl_discount_positive_gross_amount_warning)

        }
    )

    /**
     * Signals failure by throwing, which validateWithWarning turns into false plus a warning.
     * Returns true only when both values are at most zero and the discount is not below the total:
     * with total -500, a discount of -200 passes, while -600 throws because -600 < -500.
     */
    fun validateNegativeRange(decimal: BigDecimal, decimal1: BigDecimal) = when {
        decimal > BigDecimalUtils.getZeroCents() -> {
            throw Throwable()
        }

        decimal1 > BigDecimalUtils.getZeroCents() -> {
            throw Throwable()
        }

        decimal1 < decimal -> {
            throw Throwable()
        }

        else -> {
            true
        }
    }

    /**
     * Same as validateGrossSum, but against netTotal and with the net warnings.
     */
    private fun validateNetSum(c: BigDecimal) = netTotal.branchByAmount(
        zero = {
            showAmountError(R.string.discount_sum_net_is_zero_warning)
            false
        },
        negative = {
            validateWithWarning({ validateNegativeRange(netTotal, c) }, R.string.lbl_discount_negative_net_amount_warning)

        },
        positive = {
            validateWithWarning({ validatePositiveRange(netTotal, c) }, R.string.lbl_discount_positive_net_amount_warning)
        }
    )


    /**
     * Mirror of validateNegativeRange for positive totals: throws when either value is below zero
     * or the discount exceeds the total. With total 1000, a discount of 250 passes and 1200
     * throws.
     */
    fun validatePositiveRange(decimal: BigDecimal, decimal1: BigDecimal) = when {
        decimal < BigDecimalUtils.getZeroCents() -> {
            throw Throwable()
        }

        decimal1 < BigDecimalUtils.getZeroCents() -> {
            throw Throwable()
        }

        decimal1 > decimal -> {
            throw Throwable()
        }

        else -> {
            true
        }
    }

    /**
     * Tests zero first, then negative; everything else counts as positive.
     */
    fun BigDecimal.branchByAmount(
        zero: () -> Boolean,
        negative: () -> Boolean,
        positive: () -> Boolean
    ) = when {
        BigDecimalUtils.isZero(this) -> zero()

        BigDecimalUtils.isNegative(this) -> negative()

        else -> positive()
    }

    /**
     * The binding is built here because onCreateView reads it. Setting the view as the dialog
     * content makes its parent the sheet container that carries the BottomSheetBehavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = DiscountDialogBinding.bind(View.inflate(requireContext(), R.layout.fragment_discount_dialog, null))
        dialog.setContentView(binding.root)
        val view = binding.root
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        val params = (view.findViewById<View>(ViewIds.root) as ConstraintLayout).layoutParams
        // The root is stretched to the full display height in pixels, so the expanded sheet covers
        // the screen.
        params.height = screenHeight()
        binding.root.findViewById<ConstraintLayout>(ViewIds.root).layoutParams = params
        // Neither hideable nor draggable, so the user cannot swipe the sheet away.
        behavior.isHideable = false
        behavior.isDraggable = false

        // With peek height 0 a collapsed sheet is invisible, so the callback below dismisses the
        // dialog on STATE_COLLAPSED instead of leaving an empty window.
        behavior.peekHeight = 0

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        behavior.addBottomSheetCallback(bottomSheetCallback)

        return dialog
    }

    /**
     * The listeners and the watcher are attached before refreshAll fills the totals and restores
     * settings. The content already lives in the dialog from onCreateDialog, so the superclass
     * result is returned, not binding.root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.run {
        setupDiscountOptions()
        setupSumBasisOptions()
        addAmountWatcher()
        refreshAll()
        // The add button recomputes first so calculation matches the current field, then validates
        // the same parsed amount and saves only if it passes.
        root.findViewById<MaterialButton>(ViewIds.addDiscountButton).setOnClickListener {
            recalculate()
            if (validateAmount(BigDecimalUtils.parseAmount(root.findViewById<TextField>(ViewIds.discountAmountLabel).textFieldText))) {
                onAddClicked()
            }
        }

        root.findViewById<View>(ViewIds.discountToolBar).findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = getString(R.string.lbl_discounts)
        root.findViewById<Button>(ViewIds.sortButton).hide()

        super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each call rebuilds productList from the holder. With no amount it shows the undiscounted
     * gross and clears calculation. With a valid amount it applies the discount and shows the
     * discounted gross. With an invalid amount it acts as if the field were empty, leaving the
     * error that validateAmount set.
     */
    fun recalculate() = binding.run {
        dataHolder.products?.let { products -> productList = products.map { it.copy() } }

        productList?.let {
            val amount = BigDecimalUtils.parseAmount(root.findViewById<TextField>(ViewIds.discountAmountLabel).textFieldText)

            if (amount == null) {
                root.findViewById<NameValueField>(ViewIds.discountFinalSum).text = "${DiscountCalculator.INSTANCE.summarizeVat(it.map { prod -> prod.productPrices }).grossTotal} ${dataHolder.currency}"
                calculation = null
            }
            else {
                enteredAmount = amount
                if (validateAmount(amount)) {
                    // A hidden basis view, as set up for PERCENT, sends NET as the basis.
                    val sumBasis = if (root.findViewById<HorizontalOptionsView>(ViewIds.discountSumOptionsView).visibility == View.VISIBLE) {
                        selectedSumBasis()
                    }
                    else {
                        DiscountCalculator.SumBasis.NET
                    }


                    // applyDiscount runs on productList and summarizeVat totals the result; that
                    // summary's grossTotal is the figure displayed.
                    calculation = DiscountCalculator.INSTANCE.summarizeVat(
                        DiscountCalculator.INSTANCE.applyDiscount(
                            it,
                            selectedDiscountType(),
                            sumBasis,
                            amount
                        )
                    )

                    root.findViewById<NameValueField>(ViewIds.discountFinalSum).text = "${calculation?.grossTotal} ${dataHolder.currency}"
                }
                else {
                    root.findViewById<NameValueField>(ViewIds.discountFinalSum).text = "${DiscountCalculator.INSTANCE.summarizeVat(it.map { prod -> prod.productPrices }).grossTotal} ${dataHolder.currency}"
                    calculation = null
                }
            }
        }
    }

    /**
     * Clears the previous error before running the check. Any Throwable from the check becomes the
     * given warning and false, which is how the range checks report failure.
     */
    private fun validateWithWarning(check: () -> Boolean, messageRes: Int): Boolean = try {
        clearAmountError()
        check()
    }
    catch (e: Throwable) {
        showAmountError(messageRes)
        false
    }

    fun clearAmountError() = binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout.run {
        isErrorEnabled = false
    }

    fun enableAmountError() = binding.root.findViewById<TextField>(ViewIds.discountAmountLabel).textInputLayout.run {
        isErrorEnabled = true
    }

    /**
     * Resources.getSystem() gives system-wide display metrics, so this is the whole display height
     * in pixels rather than a window-specific size.
     */
    fun screenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
