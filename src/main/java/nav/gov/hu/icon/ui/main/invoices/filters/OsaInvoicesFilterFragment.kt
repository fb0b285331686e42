/*
 * Shows the invoice filter form as a bottom sheet and turns what is entered into a filter for
 * InvoicesViewModel. onCreateDialog inflates the binding, pins the sheet open and picks inbound or
 * outbound holder keys. onCreateView then wires the buttons and selector fields and restores saved
 * values. Each selector field keeps its choice in a holder stored in DataHolderFactory.holders
 * under one of those keys; the selector screens reached by navigation get the same key, and this
 * fragment observes the holder. Applying checks the amounts, collapses the sheet so the dialog
 * closes, builds the filter model from the fields and holders, and hands it to the view model.
 */
package nav.gov.hu.icon.ui.main.invoices.filters

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import javax.inject.Inject
import app.core.PriceRangeValidator as AmountRangeValidator
import app.core.DataHolderFactory
import app.core.FilterArgs
import com.mikepenz.fastadapter.IAdapter
import app.core.FilterListDataHolder
import dagger.android.support.AndroidSupportInjection
import app.core.InvoicesViewModel
import app.core.ListDialogDataHolder
import app.core.ListItem
import app.core.OsaInvoicesFilterDialogBinding
import app.core.InvoicePartnerViewModel as PartnerViewModel
import app.core.SelectorDirections.FACTORY as SelectorDirections
import app.core.SimpleListDataHolder
import app.core.ViewIds
import app.core.handleNetworkResource
import app.core.navigateWithDirections
import app.core.nullIfEmptyOrDash
import app.core.showMessage
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceAppearance
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.network.model.osa.invoices.response.PaymentMethod
import nav.gov.hu.icon.network.model.osa.invoices.response.Source
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton

/**
 * Observers here use the fragment itself as lifecycle owner, which this annotation lets pass lint.
 * The class also implements the four-argument click function type through invoke at the end.
 */
@SuppressLint("FragmentLiveDataObserve")
class OsaInvoicesFilterFragment: BottomSheetDialogFragment(),
  (View?, IAdapter<ListItem>, ListItem, Int) -> Boolean {

  /**
   * Both are set in onCreateDialog, which the dialog fragment runs before onCreateView, so every
   * later method can read them.
   */
  private lateinit var binding : OsaInvoicesFilterDialogBinding
  private lateinit var behavior: BottomSheetBehavior<*>

  /**
   * Injected in onAttach, and it must be present before either lazy view model is first read.
   */
  @Inject lateinit var factory: ViewModelProvider.Factory
  /**
   * Scoped to the activity, so other screens of that activity and later openings of this dialog
   * get the same instances.
   */
  private val filterViewModel by lazy { ViewModelProvider(requireActivity(), factory).get(InvoicesViewModel::class.java) }
  private val partnerViewModel by lazy { ViewModelProvider(requireActivity(), factory).get(PartnerViewModel::class.java) }

  /**
   * Holder keys stay 0 until onCreateDialog assigns them by direction.
   */
  private var currencySelectorId = 0
  private var appearanceListId = 0
  private var sourceListId = 0
  private var paymentMethodListId = 0
  private var categoryListId = 0

  /**
   * Gets the holder for this key, or creates and stores one, so a selection outlives the dialog
   * and is reachable by any screen given the same key. The key is read once, on first access, so
   * this must not run before onCreateDialog. A holder of another type stored under the key makes
   * the cast throw.
   */
  private val currencyHolder by lazy {
    val holders = DataHolderFactory.holders
    if (holders.get(currencySelectorId) == null) {
      holders.put(currencySelectorId, FilterListDataHolder())
    }
    holders.get(currencySelectorId)!! as FilterListDataHolder
  }

  /**
   * Appearance and source use key-based holders whose selectedKey is an enum name, while currency,
   * payment method and category keep a selectedItem whose first value is the chosen entry.
   */
  private val appearanceHolder by lazy {
    val holders = DataHolderFactory.holders
    if (holders.get(appearanceListId) == null) {
      holders.put(appearanceListId, ListDialogDataHolder())
    }
    holders.get(appearanceListId)!! as ListDialogDataHolder
  }

  private val sourceHolder by lazy {
    val holders = DataHolderFactory.holders
    if (holders.get(sourceListId) == null) {
      holders.put(sourceListId, ListDialogDataHolder())
    }
    holders.get(sourceListId)!! as ListDialogDataHolder
  }

  private val paymentMethodHolder by lazy {
    val holders = DataHolderFactory.holders
    if (holders.get(paymentMethodListId) == null) {
      holders.put(paymentMethodListId, SimpleListDataHolder())
    }
    holders.get(paymentMethodListId)!! as SimpleListDataHolder
  }

  private val categoryHolder by lazy {
    val holders = DataHolderFactory.holders
    if (holders.get(categoryListId) == null) {
      holders.put(categoryListId, SimpleListDataHolder())
    }
    holders.get(categoryListId)!! as SimpleListDataHolder
  }

  /**
   * Map each enum constant's toString to its localized label. They are filled in the setup
   * methods, passed to the selector screens and used to show the current choice.
   */
  private var appearanceLabels = hashMapOf<String, String>()
  private var sourceLabels = hashMapOf<String, String>()

  /**
   * Resets the view model query, empties all five holder selections and clears the six text
   * fields. The field observers then show their empty state.
   */
  private fun clearFields() {
    filterViewModel.resetQuery()
    // postValue reaches observers on a later main-thread pass, while the key holders below are set
    // at once.
    currencyHolder?.selectedItem?.postValue(null)
    categoryHolder.selectedItem.postValue(null)
    appearanceHolder?.selectedKey?.value = null
    paymentMethodHolder.selectedItem.postValue(null)
    sourceHolder?.selectedKey?.value = null
    binding.root.findViewById<TextField>(ViewIds.invoiceNumber).textInputEditText.setText("")
    binding.root.findViewById<TextField>(ViewIds.netMinText).textInputEditText.setText("")
    binding.root.findViewById<TextField>(ViewIds.netMaxText).textInputEditText.setText("")
    binding.root.findViewById<TextField>(ViewIds.vatMinText).textInputEditText.setText("")
    binding.root.findViewById<TextField>(ViewIds.vatMaxText).textInputEditText.setText("")
    binding.root.findViewById<TextField>(ViewIds.partnerTaxNumber).textInputEditText.setText("")
  }

  /**
   * Builds a fresh OsaInvoiceFilterUiModel from the text fields and holder selections and stores
   * it with setFilter, without applying it.
   */
  private fun collectFilterModel() {
    val model = OsaInvoiceFilterUiModel().apply {
      invoiceNumber = binding.root.findViewById<TextField>(ViewIds.invoiceNumber).textFieldText
      categoryHolder.selectedItem.value?.second?.let {
        // The pair's second value is used as an index into InvoiceCategory.values(). For example,
        // 1 picks the second constant, so it must match the order given to the holder in
        // setupCategoryField.
        invoiceCategory = InvoiceCategory.values()[it]
      }
      netMin = binding.root.findViewById<TextField>(ViewIds.netMinText).textFieldText
      netMax = binding.root.findViewById<TextField>(ViewIds.netMaxText).textFieldText
      vatMin = binding.root.findViewById<TextField>(ViewIds.vatMinText).textFieldText
      vatMax = binding.root.findViewById<TextField>(ViewIds.vatMaxText).textFieldText
      partnerTaxNumber = binding.root.findViewById<TextField>(ViewIds.partnerTaxNumber).textFieldText
      // Cleared first, so having no selection leaves the field null. valueOf throws if the stored
      // key is not a constant name.
      invoiceAppearance = null
      appearanceHolder?.selectedKey?.value?.let { value ->
        invoiceAppearance = InvoiceAppearance.valueOf(value)
      }

      source = null
      sourceHolder?.selectedKey?.value?.let { value ->
        source = Source.valueOf(value)
      }

      paymentMethod = null
      paymentMethodHolder.selectedItem.value?.let {
        paymentMethod = PaymentMethod.valueOf((it.first as PaymentMethod).name)
      }

      currency = null
      // Stored as the currency's text, which populateFields turns back into a constant with
      // InvoiceCurrency.valueOf, so that text must equal a constant name.
      currencyHolder?.selectedItem?.value?.first?.let { currency = it.toString() }

    }
    filterViewModel.setFilter(model)
  }

  /**
   * Called only from the filter button, after the amount check has passed.
   */
  private fun submitFilter() {
    collectFilterModel()
    filterViewModel.applyFilter()
  }

  override fun onAttach(context: android.content.Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)
  }

  /**
   * Creates the binding, configures the sheet and chooses the holder keys, and the setup in
   * onCreateView relies on all three.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    binding = OsaInvoicesFilterDialogBinding
        .bind(View.inflate(context, R.layout.fragment_osa_invoices_filter_dialog, null))
    dialog.setContentView(binding.root)

    // The behavior lives on the sheet container that the dialog wraps around the content view, so
    // it is taken from the parent.
    behavior = BottomSheetBehavior.from(binding.root.parent as View)
    // The sheet opens fully and is locked: it cannot be hidden by swiping or dragged. With peek
    // height 0 the collapsed state is off screen, and the callback turns reaching it into a
    // dismiss, so setting STATE_COLLAPSED is how the buttons close the dialog.
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    behavior.setHideable(false)
    behavior.setDraggable(false)
    behavior.setPeekHeight(0)
    behavior.addBottomSheetCallback(DismissOnHiddenCallback(dialog))

    // Inbound and outbound filters keep their selections in separate data holders
    val args: FilterArgs by navArgs()
    // Direction 0 selects the inbound keys, and any other value selects the outbound ones.
    if (args.direction == 0) {
      currencySelectorId = R.id.osa_inbound_invoice_filter_currency_selector_id
      appearanceListId = R.id.osa_inbound_invoice_appearance_list_id
      sourceListId = R.id.osa_inbound_invoice_source_list_id
      paymentMethodListId = R.id.osa_inbound_invoice_payment_method_list_id
      categoryListId = R.id.osa_inbound_invoice_category_list_id
    } else {
      currencySelectorId = R.id.osa_outbound_invoice_filter_currency_selector_id
      appearanceListId = R.id.osa_outbound_invoice_appearance_list_id
      sourceListId = R.id.osa_outbound_invoice_source_list_id
      paymentMethodListId = R.id.osa_outbound_invoice_payment_method_list_id
      categoryListId = R.id.osa_outbound_invoice_category_list_id
    }
    return dialog
  }

  /**
   * Only wires views already placed in the dialog by onCreateDialog. The returned view comes from
   * the default implementation.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding.root.findViewById<MaterialButton>(ViewIds.filterButton).setOnClickListener {
      // validateAmountRanges returns true on error, so the sheet closes and the filter is
      // submitted only when every amount is valid. On error the sheet stays open.
      if (validateAmountRanges().not()) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        submitFilter()
      }
    }
    // Closes without touching the filter.
    binding.root.findViewById<MaterialButton>(ViewIds.backButton).setOnClickListener {
      behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
    // This button is relabelled below as the clear action. It resets everything, then closes the
    // sheet without submitting.
    binding.root.findViewById<Button>(ViewIds.sortButton).setOnClickListener {
      clearFields()
      behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
    binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = getString(R.string.lbl_filter)
    binding.root.findViewById<Button>(ViewIds.sortButton).text =
      getString(R.string.lbl_invoice_data_exchange_filter_clear)

    val categoryFilterField = binding.root.findViewById<TwoLineButton>(ViewIds.invoiceTypeField)
    setupCategoryField(categoryFilterField)

    val currencyFilterField = binding.root.findViewById<TwoLineButton>(ViewIds.currencyField)
    setupCurrencyField(currencyFilterField)

    setupAppearanceField()
    setupSourceField()

    val paymentMethodField = binding.root.findViewById<TwoLineButton>(ViewIds.paymentMethodField)
    setupPaymentMethodField(paymentMethodField)

    setupPartnerLookup()

    binding.root.findViewById<MaterialButton>(ViewIds.loadPartnerDataButton).setOnClickListener {
      // Loads the first page of up to 100 partners and opens the partner selector only when the
      // response holds any rows. An empty or missing list shows a message instead.
      partnerViewModel.loadPartners(
        PartnersRequest(
          PaginationParams(1, 100),
          context = Context()
        )
      ).observe(this) {
        handleNetworkResource(it, true, onSuccess = { partnersResponse ->
          if ((partnersResponse?.partners?.rows ?: emptyList()).isNotEmpty()) {
            navigateWithDirections(SelectorDirections.showPartnerSelector(
              "OSA_SELECT_PARTNER_REQUEST_ID"))
          } else {
            getString(R.string.lbl_invoice_invoice_filter_customer_data_empty).showMessage()
          }
        })
      }
    }
    // Runs after each holder has its items set and its observer registered.
    populateFields()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * The label keys are enum toString values, which collectFilterModel feeds back to valueOf, so
   * toString must equal the constant name.
   */
  private fun setupAppearanceField() {
    InvoiceAppearance.values().forEach {
      appearanceLabels[it.toString()] = getString(it.stringRes)
    }
    binding.root.findViewById<TwoLineButton>(ViewIds.invoiceAppearanceButton).setOnClickListener {
      navigateWithDirections(
        SelectorDirections.showInvoiceAppearanceSelector(
          appearanceListId,
          SerializableHolder(appearanceLabels)
        )
      )
    }
    appearanceHolder?.title = getString(R.string.lbl_osa_invoice_filter_invoice_style)
    appearanceHolder?.selectedKey?.observe(this) {
      // A null or unknown key shows the subtitle placeholder, and a known key shows its label.
      when (val label = appearanceLabels[it]) {
        null -> binding.root.findViewById<TwoLineButton>(ViewIds.invoiceAppearanceButton).setValue(
          R.string.lbl_osa_invoice_filter_invoice_style_subtitle)
        else -> {
          try {
            InvoiceAppearance.valueOf(it!!)
          } catch (ex: Exception) {
          }
          binding.root.findViewById<TwoLineButton>(ViewIds.invoiceAppearanceButton).setValue(label)
        }
      }
    }
    appearanceHolder?.comparator = InvoiceAppearance.comparator
  }

  /**
   * Copies the view model's filter back into the text fields and into the category, currency and
   * payment method holders.
   */
  private fun populateFields() {
    filterViewModel.getFilterUiModel().let { filterUiModel ->
      binding.root.findViewById<TextField>(ViewIds.invoiceNumber).textInputEditText.setText(filterUiModel.invoiceNumber)
      filterUiModel.invoiceCategory?.let {
        categoryHolder.select(it)
      }
      // Throws if the stored currency text is not an InvoiceCurrency constant name.
      filterUiModel.currency?.let { currencyHolder.select(InvoiceCurrency.valueOf(it)) }
      filterUiModel.paymentMethod?.let {
        paymentMethodHolder.select(it)
      }
      binding.root.findViewById<TextField>(ViewIds.netMinText).textInputEditText.setText(filterUiModel.netMin)
      binding.root.findViewById<TextField>(ViewIds.netMaxText).textInputEditText.setText(filterUiModel.netMax)
      binding.root.findViewById<TextField>(ViewIds.vatMinText).textInputEditText.setText(filterUiModel.vatMin)
      binding.root.findViewById<TextField>(ViewIds.vatMaxText).textInputEditText.setText(filterUiModel.vatMax)
      binding.root.findViewById<TextField>(ViewIds.partnerTaxNumber).textInputEditText.setText(filterUiModel.partnerTaxNumber)
    }
  }

  /**
   * Reacts when the shared partner view model holds a selected partner. It fills the tax number
   * and scrolls the form to the bottom so that field is in view.
   */
  private fun setupPartnerLookup() {
    partnerViewModel.selectedPartner.observe(this) {
      if (it != null) {
        binding.root.findViewById<TextField>(ViewIds.partnerTaxNumber).textFieldText = it.partnerTaxNumber
        val scrollView = binding.root.findViewById<NestedScrollView>(ViewIds.scrollView)
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
          ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            // Layout passes that happen before the scroll view has a size are skipped, and the
            // listener stays until a measured pass.
            if (scrollView.measuredWidth <= 0 || scrollView.measuredHeight <= 0) {
              return
            }
            // Removed before scrolling so the scroll happens once per selection. post defers the
            // scroll until the current layout pass is over.
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            with(scrollView as NestedScrollView) {
              post {
                findViewById<NestedScrollView>(ViewIds.scrollView).fullScroll(View.FOCUS_DOWN)
              }
            }
          }
        })
        // Reset so the same partner is not applied again, since LiveData hands its latest value to
        // each new observer, such as the one from the next opening of this dialog.
        partnerViewModel.selectedPartner.postValue(null)
      }
    }
  }

  /**
   * Follows the same pattern as the appearance field: labels keyed by enum toString, a selector
   * screen reached with sourceListId, and an observer that shows the label or the placeholder.
   */
  private fun setupSourceField() {
    Source.values().forEach {
      sourceLabels[it.toString()] = getString(it.stringRes)
    }
    binding.root.findViewById<TwoLineButton>(ViewIds.invoiceSourceButton).setOnClickListener {
      navigateWithDirections(
        SelectorDirections.showInvoiceSourceSelector(
          sourceListId,
          SerializableHolder(sourceLabels)
        )
      )
    }
    sourceHolder?.title = getString(R.string.lbl_osa_invoice_filter_invoice_source)
    sourceHolder?.selectedKey?.observe(this) {
      when (val label = sourceLabels[it]) {
        null -> binding.root.findViewById<TwoLineButton>(ViewIds.invoiceSourceButton).setValue(
          R.string.lbl_osa_invoice_filter_invoice_source_subtitle)
        else -> {
          try {
            Source.valueOf(it!!)
          } catch (ex: Exception) {
          }
          binding.root.findViewById<TwoLineButton>(ViewIds.invoiceSourceButton).setValue(label)
        }
      }
    }
    sourceHolder?.comparator = Source.getComparator()
  }

  /**
   * Holder items follow InvoiceCategory.values() order, which the index lookup in
   * collectFilterModel relies on. Posting null drops any selection left in the shared holder, and
   * the observer then clears the field.
   */
  private fun setupCategoryField(categoryFilterField: TwoLineButton) {
    categoryHolder.setItems(InvoiceCategory.values())
    categoryHolder.title = getString(R.string.lbl_osa_invoice_filter_invoice_type)
    categoryFilterField.setOnClickListener {
      navigateWithDirections(SelectorDirections.getPartnerAction(categoryListId))
    }
    categoryHolder.selectedItem.postValue(null)
    categoryHolder.selectedItem.observe(this) {
      if (it != null) {
        categoryFilterField.setValue(it.first.stringRes)
      } else {
        categoryFilterField.clearValue()
      }
    }
  }
  
  /**
   * The field shows the currency's text, the same text that collectFilterModel stores.
   */
  private fun setupCurrencyField(currencyFilterField: TwoLineButton) {
    currencyHolder?.setItems(InvoiceCurrency.getCurrencies())
    currencyHolder?.selectedItem?.postValue(null)
    currencyHolder?.selectedItem?.observe(this) {
      if (it != null) {
        currencyFilterField.setValue(it.first.toString())
      } else {
        currencyFilterField.clearValue()
      }
    }
    currencyFilterField.setOnClickListener {
      navigateWithDirections(SelectorDirections.getInvoiceAction(currencySelectorId))
    }
  }

  /**
   * Uses the same holder pattern as the category field, with PaymentMethod constants and their
   * label resources.
   */
  private fun setupPaymentMethodField(paymentMethodFilterField: TwoLineButton) {
    paymentMethodHolder.setItems(PaymentMethod.values())
    paymentMethodHolder.title = getString(R.string.lbl_invoice_invoice_filter_payment_method)
    paymentMethodFilterField.setOnClickListener {
      navigateWithDirections(SelectorDirections.getPartnerAction(paymentMethodListId))
    }

    paymentMethodHolder.selectedItem.postValue(null)
    paymentMethodHolder.selectedItem.observe(this) {
      if (it != null) {
        paymentMethodFilterField.setValue(it.first.stringRes)
      } else {
        paymentMethodFilterField.clearValue()
      }
    }
  }

  // Returns true when one of the amount ranges is invalid
  private fun validateAmountRanges(): Boolean {
    // An empty field or a lone dash means no bound. Any other non-numeric text counts as an
    // invalid range.
    val netMinValue =
      binding.netMinText.textFieldText?.nullIfEmptyOrDash()?.let {
        // This return leaves validateAmountRanges itself, not just let. For example, "1,5" in the
        // net minimum does not parse, so the method returns true at once and no range check runs.
        it.toBigDecimalOrNull() ?: return true
      }
    val netMaxValue =
      binding.netMaxText.textFieldText?.nullIfEmptyOrDash()?.let {
        it.toBigDecimalOrNull() ?: return true
      }
    val vatMinValue =
      binding.vatMinText.textFieldText?.nullIfEmptyOrDash()?.let {
        it.toBigDecimalOrNull() ?: return true
      }
    val vatMaxValue =
      binding.vatMaxText.textFieldText?.nullIfEmptyOrDash()?.let {
        it.toBigDecimalOrNull() ?: return true
      }
    // Both pairs are checked before the results are combined, so the VAT check still runs when the
    // net range has already failed.
    val isNetRangeInvalid = AmountRangeValidator.isRangeInvalid(
      binding.netMinText,
      binding.netMaxText,
      netMinValue,
      netMaxValue,
      requireContext()
    )
    val isVatRangeInvalid = AmountRangeValidator.isRangeInvalid(
      binding.vatMinText,
      binding.vatMaxText,
      vatMinValue,
      vatMaxValue,
      requireContext()
    )
    return isVatRangeInvalid || isNetRangeInvalid
  }

  /**
   * Item click handler in FastAdapter's form. It refreshes the clicked row and returns true,
   * marking the click as handled.
   */
  override fun invoke(
    view: View?,
    adapter: IAdapter<ListItem>,
    item: ListItem,
    position: Int
  ): Boolean {
    adapter.fastAdapter?.notifyAdapterItemChanged(position)
    return true
  }
}
