/*
 * Shows a bottom-sheet dialog for editing the filter fields of an invoice request query that lives
 * in an activity-scoped view model. Two list selectors keep their choice in holders registered in
 * DataHolderFactory under view ids, so the separate selection screen reached by navigation writes
 * into the same LiveData that this sheet observes. When the view is created, the selectors are
 * cleared and then refilled from the current request. The filter button copies the form into that
 * request, and the clear button replaces it with a fresh one that keeps only the creation date
 * range. Either action moves the sheet to the collapsed state, which the attached callback treats
 * as the signal to dismiss.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import hu.gov.nav.szamlazo.R
import app.core.FragmentInvoiceDataExchangeFilterDialogBinding
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest
import nav.gov.hu.icon.network.model.invoice.RequestStatus
import nav.gov.hu.icon.network.model.osa.invoices.response.Source
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.TwoLineButton
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DialogNavigation
import app.core.ItemKind
import app.core.FilterListDataHolder
import app.core.InvoiceRowDataSource
import app.core.ListDialogDataHolder
import app.core.ListItem3
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.TextDataHolder
import app.core.ValueHolder
import app.core.ViewIds
import app.core.navigateWithDirections
import app.core.nullIfEmpty

/**
 * The function type lets the fragment act as an item-click handler for a FastAdapter of ListItem3,
 * through invoke.
 */
class InvoiceDataExchangeFilterFragment : BottomSheetDialogFragment(), (View?, IAdapter<ListItem3>, ListItem3, Int) -> Boolean {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: FragmentInvoiceDataExchangeFilterDialogBinding
    private lateinit var behavior: BottomSheetBehavior<*>

    /**
     * Scoped to the activity, so the sheet edits the same request source that other screens of
     * that activity read. It is lazy because factory is injected only in onAttach, so it must not
     * be read before then.
     */
    private val viewModel: InvoiceRowDataSource by lazy { ViewModelProvider(requireActivity(), factory)[InvoiceRowDataSource::class.java] }

    /**
     * Stored in DataHolderFactory under this view id, which is the id the selectItems navigation
     * passes, so the selection screen works on the same holder. Since type is
     * SimpleListDataHolder, the else branch is always the one taken.
     */
    private val sourceSelector: SimpleListDataHolder by lazy {
        val registry = DataHolderFactory.instance
        val id = R.id.invoice_data_exchange_filter_source_selector_id
        // Creates and registers the data holder on first use
        if (registry.holders[id] == null) {
            val type: Class<*> = SimpleListDataHolder::class.java
            val holder: SimpleListDataHolder = when (type) {
                DateDataHolder::class.java -> DateDataHolder() as SimpleListDataHolder
                DefaultDataHolder::class.java -> DefaultDataHolder() as SimpleListDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SimpleListDataHolder
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SimpleListDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as SimpleListDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as SimpleListDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as SimpleListDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as SimpleListDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SimpleListDataHolder
                StateDataHolder::class.java -> StateDataHolder() as SimpleListDataHolder
                ValueHolder::class.java -> ValueHolder() as SimpleListDataHolder
                TextDataHolder::class.java -> TextDataHolder() as SimpleListDataHolder
                else -> {
                    if (type != SimpleListDataHolder::class.java) {
                        throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                    }
                    SimpleListDataHolder()
                }
            }
            // The holder is registered before it is returned, so a later lookup under this id,
            // including one from the selection screen, finds this same instance.
            registry.holders[id] = holder
        }
        // An instance that another screen registered earlier under this id is reused as it is. If
        // that instance is not a SimpleListDataHolder, this cast throws ClassCastException.
        registry.holders[id]!! as SimpleListDataHolder
    }
    /**
     * Same lazy create-or-reuse pattern as sourceSelector, keyed by the status selector id that
     * onStatusFieldClick passes to the selection screen.
     */
    private val statusSelector: SimpleListDataHolder by lazy {
        val registry = DataHolderFactory.instance
        val id = R.id.invoice_data_exchange_filter_status_selector_id
        // Creates and registers the data holder on first use
        if (registry.holders[id] == null) {
            val type: Class<*> = SimpleListDataHolder::class.java
            val holder: SimpleListDataHolder = when (type) {
                DateDataHolder::class.java -> DateDataHolder() as SimpleListDataHolder
                DefaultDataHolder::class.java -> DefaultDataHolder() as SimpleListDataHolder
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as SimpleListDataHolder
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SimpleListDataHolder
                FilterListDataHolder::class.java -> FilterListDataHolder() as SimpleListDataHolder
                LookupDataHolder::class.java -> LookupDataHolder() as SimpleListDataHolder
                CategoryDataHolder::class.java -> CategoryDataHolder() as SimpleListDataHolder
                AmountDataHolder::class.java -> AmountDataHolder() as SimpleListDataHolder
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SimpleListDataHolder
                StateDataHolder::class.java -> StateDataHolder() as SimpleListDataHolder
                ValueHolder::class.java -> ValueHolder() as SimpleListDataHolder
                TextDataHolder::class.java -> TextDataHolder() as SimpleListDataHolder
                else -> {
                    if (type != SimpleListDataHolder::class.java) {
                        throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                    }
                    SimpleListDataHolder()
                }
            }
            registry.holders[id] = holder
        }
        registry.holders[id]!! as SimpleListDataHolder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, which is the first place that reads viewModel and so needs
        // factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds and gives
        // access to the sheet behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The binding is created here rather than in onCreateView. onCreateView reads binding, so
        // it relies on the dialog being built first, which DialogFragment does when it prepares
        // its layout inflater.
        binding = FragmentInvoiceDataExchangeFilterDialogBinding.bind(
            View.inflate(
                context,
                R.layout.fragment_invoice_data_exchange_filter_dialog,
                null
            )
        )
        dialog.setContentView(binding.root)
        (binding.root.parent as View).let {
            behavior = BottomSheetBehavior.from(it)
            // The sheet opens fully expanded and cannot be hidden. Since skipCollapsed is false
            // and the peek height is 0, collapsing slides it out of view, and the callback turns
            // that state into a dismissal.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            behavior.skipCollapsed = false
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(BottomSheetDismissCallback(dialog))

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text =
            getString(R.string.lbl_data_exchange_filter)
        binding.root.findViewById<Button>(ViewIds.sortButton).text =
            getString(R.string.lbl_invoice_data_exchange_filter_clear)
        binding.root.findViewById<MaterialButton>(ViewIds.filterButton)
            .setOnClickListener(::onFilterButtonClick)
        binding.root.findViewById<Button>(ViewIds.sortButton)
            .setOnClickListener(::onClearButtonClick)
        // Order matters here: the selectors clear their values and start observing first, so that
        // populateForm can then restore the stored choices and have them shown on the buttons.
        setupStatusSelector()
        setupSourceSelector()
        populateForm(viewModel.requestSource.value)
        // The content is already set on the dialog, so the superclass result is returned as is.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun invoke(view: View?, adapter: IAdapter<ListItem3>, item: ListItem3, position: Int): Boolean {
        var consume = true
        // Toggles selection of the clicked position. Nothing happens if the adapter has no
        // FastAdapter or no select extension, yet the click is still reported as consumed.
        adapter.fastAdapter?.getSelectExtension()?.toggleSelection(position)
        return consume
    }


    private fun onFilterButtonClick(view: View) {
        // Collapsing starts the dismissal through BottomSheetDismissCallback. applyFilters still
        // reads the current field values from binding.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        applyFilters()
    }

    private fun onClearButtonClick(view: View) {
        resetFilters()
    }

    private fun resetFilters() {
        // Every field starts from createQueryRequest except the creation date range, which is
        // copied from the current request. If there is no current request, the fresh one is used
        // unchanged.
        val reset = viewModel.createQueryRequest()
        viewModel.requestSource.value?.let {
            reset.creationDateTo = it.creationDateTo
            reset.creationDateFrom = it.creationDateFrom
        }
        viewModel.setRequest(reset)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun applyFilters() {
        // Mutates the current request object in place and then hands that same object back to
        // setRequest. This throws if requestSource has no value.
        val draft = viewModel.requestSource.value!!
        statusSelector.liveData.value?.second?.let {
            // The selector stores an index into the same list that setupStatusSelector used as
            // kinds. For example, index 2 selects the third RequestStatus constant. A null
            // selection leaves the existing status untouched.
            draft.requestStatus = getRequestStatusList()[it]
        }
        sourceSelector.liveData.value?.second?.let {
            draft.source = Source.values()[it]
        }
        // Text fields go through nullIfEmpty before being stored. Both switches are always
        // written, even when the user did not touch them.
        draft.creatorUserLogin = binding.creatorEditText.textFieldText?.nullIfEmpty()
        draft.transactionId = binding.transactionIdEditText.textFieldText?.nullIfEmpty()
        draft.technicalAnnulment = binding.technicalInvalidationSwitch.isSwitchChecked
        draft.abortedInvoice = binding.abortedInvoicesSwitch.isSwitchChecked
        viewModel.setRequest(draft)
    }

    /**
     * Its order must match the kinds array built from it in setupStatusSelector, because
     * applyFilters turns a stored index back into a status through this list.
     */
    fun getRequestStatusList() = RequestStatus.values().toList()

    private fun populateForm(request: InvoiceRequestQueryRequest?) {
        // A null request leaves the form as laid out. Each field below is written only when the
        // request holds a value for it.
        request ?: return
        request.requestStatus?.let {
            // Maps the request value back to a constant by name with valueOf, which throws
            // IllegalArgumentException if value does not match any constant name.
            statusSelector.liveData.value = statusSelector.findPair(RequestStatus.valueOf(it.value))
        }
        request.source?.let {
            sourceSelector.liveData.value = sourceSelector.findPair(Source.valueOf(it.value))
        }
        request.creatorUserLogin?.let {
            binding.creatorEditText.textFieldText = it
        }
        request.transactionId?.let {
            binding.transactionIdEditText.textFieldText = it
        }
        request.technicalAnnulment?.let {
            binding.technicalInvalidationSwitch.setChecked(it)
        }
        request.abortedInvoice?.let {
            binding.abortedInvoicesSwitch.setChecked(it)
        }
    }

    private fun setupSourceSelector() {
        val btn = binding.root.findViewById<TwoLineButton>(ViewIds.sourceTypeField)
        sourceSelector.kinds = Source.values()
        sourceSelector.title = getString(R.string.lbl_invoice_data_exchange_filter_source)
        btn.setOnClickListener(::onSourceFieldClick)
        // Clearing the value before observing drops any choice left in the shared holder from an
        // earlier opening; populateForm restores the choice from the request afterwards.
        sourceSelector.liveData.value = null
        // Observed with the fragment as lifecycle owner, so a choice made on the selection screen
        // updates the button label while this sheet is active.
        sourceSelector.liveData.observe(this) { text -> bindSourceLabel(btn, text) }
    }

    private fun setupStatusSelector() {
        val btn = binding.root.findViewById<TwoLineButton>(ViewIds.statusTypeField)
        statusSelector.kinds = getRequestStatusList().toTypedArray()
        statusSelector.title = getString(R.string.lbl_invoice_data_exchange_filter_status)
        btn.setOnClickListener(::onStatusFieldClick)
        statusSelector.liveData.value = null
        statusSelector.liveData.observe(this) { text -> bindStatusLabel(btn, text) }
    }

    private fun onSourceFieldClick(view: View) {
        // Passes the same view id that keys sourceSelector in DataHolderFactory, so the list
        // screen edits that holder.
        navigateWithDirections(DialogNavigation.factory.simpleListAction(R.id.invoice_data_exchange_filter_source_selector_id))
    }

    private fun onStatusFieldClick(view: View) {
        navigateWithDirections(DialogNavigation.factory.simpleListAction(R.id.invoice_data_exchange_filter_status_selector_id))
    }

    companion object {
        private fun bindSourceLabel(
            btn: TwoLineButton,
            text: Pair<ItemKind, Int?>?
        ) {
            // A null pair clears the button. Otherwise the label comes from the string resource of
            // the chosen kind.
            text?.let { pair ->
                btn.setValue(pair.first.stringRes)
            } ?: btn.clearValue()

        }

        private fun bindStatusLabel(
            btn: TwoLineButton,
            text: Pair<ItemKind, Int?>?
        ) {
            text?.let { pair ->
                btn.setValue(pair.first.stringRes)
            } ?: btn.clearValue()
        }
    }

    /**
     * Dismisses the dialog whenever the sheet reaches the collapsed state, whether it got there by
     * dragging or by the filter and clear actions. Sliding is ignored.
     */
    class BottomSheetDismissCallback(private val dialog: BottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(p0: View, p1: Float) {

        }

        override fun onStateChanged(p0: View, p1: Int) {
            if (p1 == BottomSheetBehavior.STATE_COLLAPSED) {
                dialog.dismiss()
            }
        }
    }
}
