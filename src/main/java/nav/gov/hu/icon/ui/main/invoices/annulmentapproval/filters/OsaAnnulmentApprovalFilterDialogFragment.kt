/*
 * Shows a non-draggable bottom sheet that edits the annulment-approval filter: transaction id,
 * confirmation status, source, creator user and decision user. Status and source are picked in
 * separate list dialogs reached by navigation, and their results come back through data holders
 * kept in DataHolderFactory under fixed ids and observed here. Filter and Clear write to or reset
 * the activity-scoped AnnulmentFilterViewModel, then collapse the sheet, which the collapse
 * callback turns into a dismiss. The view model's filterUiModel is observed so the fields show the
 * filter currently in effect.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.AnnulmentFilterViewModel
import app.core.CategoryDataHolder
import app.core.DataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.FragmentOsaAnnulmentApprovalFilterBinding
import dagger.android.support.AndroidSupportInjection
import app.core.ItemClickListener
import app.core.ItemKind
import com.mikepenz.fastadapter.IAdapter
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.ShowAnnulmentFilterSourceFragmentDirections.Companion as OsaAnnulmentApprovalFilterDialogFragmentDirections
import app.core.PartnerDataHolder
import app.core.SimpleListDataHolder
import app.core.ListItem3 as SimpleListItem
import app.core.SortDataHolder
import app.core.StateDataHolder
import app.core.TextDataHolder
import app.core.ValueDataHolder
import app.core.ViewIds
import app.core.ViewModelFactory as ViewModelState
import app.core.areFieldsValid
import com.mikepenz.fastadapter.select.getSelectExtension
import app.core.navigateWithDirections
import app.core.nullIfEmpty
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentConfirmationStatus
import nav.gov.hu.icon.network.model.osa.invoices.response.Source
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import nav.gov.hu.icon.ui.widget.TextField
import nav.gov.hu.icon.ui.widget.TwoLineButton

class OsaAnnulmentApprovalFilterDialogFragment : BottomSheetDialogFragment(), ItemClickListener {

    // Shared with the hosting activity
    private val viewModel: AnnulmentFilterViewModel by lazy {
        // Lazy so the injected factory is read only after onAttach has run
        // AndroidSupportInjection.inject.
        ViewModelProvider(requireActivity(), factory).get(AnnulmentFilterViewModel::class.java)
    }
    /**
     * Created in onCreateDialog, which the dialog lifecycle runs before onCreateView, so
     * onCreateView can already use it.
     */
    private lateinit var binding: FragmentOsaAnnulmentApprovalFilterBinding
    private lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Maps each offered Source's toString() to its localized label; filled in setupSourceField,
     * passed to the source list dialog and used by onSourceSelected to turn a returned key into a
     * label.
     */
    private val sourceLabels = hashMapOf<String, String>()

    @Inject
    lateinit var factory: ViewModelState

    /**
     * Source that onFilterClicked puts into the model; null means no source filter.
     */
    private var selectedSource: Source? = null

    /**
     * The same id is passed in the directions that open the source list, and the status holder's
     * id in onStatusFieldClicked likewise.
     */
    private val listDialogDataHolder: ListDialogDataHolder? by dataHolder<ListDialogDataHolder>(R.id.osa_annulment_filter_source_list_id)
    private val simpleListDataHolder: SimpleListDataHolder by dataHolder<SimpleListDataHolder>(R.id.osa_annulment_filter_annulment_list_id)

    @Suppress("unchecked_cast")
    private val selectedAnnulmentStatus get() = simpleListDataHolder.liveData.value as Pair<AnnulmentConfirmationStatus, Int>?

    // Returns the data holder registered under the given id, creating it on first access
    private inline fun <reified T : DataHolder> dataHolder(id: Int): Lazy<T> = lazy {
        // Holders are kept in DataHolderFactory by id, so every access with the same id returns the
        // same instance, not only the first one. An unlisted type throws instead of returning
        // null.
        if (DataHolderFactory.holders[id] == null) {
            // Matched on the exact class, so only the listed holder types can be created here.
            val holder: T = when (T::class.java) {
                DefaultDataHolder::class.java -> DefaultDataHolder() as T
                StateDataHolder::class.java -> StateDataHolder() as T
                FilterListDataHolder::class.java -> FilterListDataHolder() as T
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as T
                CategoryDataHolder::class.java -> CategoryDataHolder() as T
                ListDialogDataHolder::class.java -> ListDialogDataHolder() as T
                DateDataHolder::class.java -> DateDataHolder() as T
                AmountDataHolder::class.java -> AmountDataHolder() as T
                LookupDataHolder::class.java -> LookupDataHolder() as T
                MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as T
                PartnerDataHolder::class.java -> PartnerDataHolder() as T
                SortDataHolder::class.java -> SortDataHolder() as T
                TextDataHolder::class.java -> TextDataHolder() as T
                ValueDataHolder::class.java -> ValueDataHolder() as T
                SimpleListDataHolder::class.java -> SimpleListDataHolder() as T
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders[id] = holder
        }
        // Non-null because either this call or an earlier one stored a holder under this id.
        DataHolderFactory.holders[id]!! as T
    }

    /**
     * Copies a filter model into the widgets; also runs on every change of filterUiModel,
     * including after Filter and Clear.
     */
    private fun bindUiModel(model: AnnulmentApprovalFilterUiModel) {
        // A null source resets the button label and clears selectedSource.
        if (model.source == null) {
            selectedSource = null
            binding.root.findViewById<TwoLineButton>(ViewIds.sourceButton)
                .setValue(R.string.lbl_osa_technical_annulment_approval_source)
        } else {
            selectedSource = model.source
            binding.root.findViewById<TwoLineButton>(ViewIds.sourceButton).setValue(model.source.stringRes)
        }

        // A null status leaves the current status selection unchanged instead of clearing it.
        model.annulmentConfirmationStatus?.let { status -> setAnnulmentStatus(status) }
        binding.root.findViewById<TextField>(ViewIds.transactionId).setTextFieldText(model.transactionId)
        binding.root.findViewById<TextField>(ViewIds.creatorUser).setTextFieldText(model.creatorUserLogin)
        binding.root.findViewById<TextField>(ViewIds.decisionUser).setTextFieldText(model.annulmentDecisionUser)
    }

    private fun onFilterClicked(@Suppress("UNUSED_PARAMETER") view: View) {

        // Nothing is written or applied unless every field in the content layout passes
        // validation.
        if (binding.root.findViewById<LinearLayout>(ViewIds.contentLayout).areFieldsValid()) {

            // Empty texts become null through nullIfEmpty, so a blank field does not filter.
            viewModel.filterUiModel.value = AnnulmentApprovalFilterUiModel(
                transactionId = binding.root.findViewById<TextField>(ViewIds.transactionId).textFieldText?.nullIfEmpty(),
                annulmentConfirmationStatus = selectedAnnulmentStatus,
                source = selectedSource,
                creatorUserLogin = binding.root.findViewById<TextField>(ViewIds.creatorUser).textFieldText?.nullIfEmpty(),
                annulmentDecisionUser = binding.root.findViewById<TextField>(ViewIds.decisionUser).textFieldText?.nullIfEmpty()
            )
            // Collapsing is what closes the sheet, because peekHeight is 0 and
            // DismissOnCollapseCallback dismisses on STATE_COLLAPSED.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.applyFilters()
        }
    }

    private fun onClearClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Nulling the source holder fires onSourceSelected(null), which resets the source button
        // label.
        listDialogDataHolder?.currentValue?.value = null
        selectedSource = null
        // Setting the status holder to null makes its observer clear the status button.
        setAnnulmentStatus(null)

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        viewModel.resetFilters()
    }

    private fun onStatusFieldClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateWithDirections(
            OsaAnnulmentApprovalFilterDialogFragmentDirections.fromId(R.id.osa_annulment_filter_annulment_list_id)
        )
    }

    /**
     * Shows the chosen kind's string resource, or clears the button when there is no selection.
     */
    private fun bindStatusField(statusField: TwoLineButton, selection: Pair<out ItemKind, Int>?) {
        if (selection != null) statusField.setValue(selection.first.stringRes) else statusField.clearValue()
    }

    private fun onSourceFieldClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateWithDirections(
            OsaAnnulmentApprovalFilterDialogFragmentDirections.create(
                R.id.osa_annulment_filter_source_list_id,
                SerializableHolder(sourceLabels),
                0
            )
        )
    }

    /**
     * Handles values from the source list holder; the key is one of the sourceLabels keys, or null
     * after Clear.
     */
    private fun onSourceSelected(selection: String?) {
        val label = sourceLabels[selection]
        if (label != null) {
            // If the key is not a Source constant name, valueOf throws and selectedSource becomes
            // null while the label is still shown.
            selectedSource = try {
                Source.valueOf(selection!!)
            } catch (e: Exception) {
                null
            }

            binding.root.findViewById<TwoLineButton>(ViewIds.sourceButton).setValue(label)
        } else {
            // Unknown or null keys reset only the label; selectedSource keeps its previous value.
            binding.root.findViewById<TwoLineButton>(ViewIds.sourceButton)
                .setValue(R.string.lbl_osa_technical_annulment_approval_filter_source_sub)
        }
    }

    /**
     * Item click from the status list: stores the item's kind with its position, then marks that
     * row selected in the adapter.
     */
    private fun onStatusSelected(
        view: View?,
        adapter: IAdapter<SimpleListItem>,
        item: SimpleListItem,
        position: Int
    ): Boolean {

        setAnnulmentStatus(Pair(item.kind as AnnulmentConfirmationStatus, position))
        adapter.fastAdapter?.getSelectExtension()?.select(position)
        // Returns true to report the click as handled.
        return true
    }

    /**
     * The only writer of the status holder; its observer in setupStatusField updates the button.
     */
    private fun setAnnulmentStatus(status: Pair<out AnnulmentConfirmationStatus, Int>?) {
        simpleListDataHolder.liveData.value = status
    }

    override fun invoke(view: View?, adapter: IAdapter<SimpleListItem>, item: SimpleListItem, position: Int) =
        onStatusSelected(view, adapter, item, position)

    /**
     * Builds the sheet's content here instead of in onCreateView, because the layout is set
     * directly on the BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = FragmentOsaAnnulmentApprovalFilterBinding.bind(
            View.inflate(
                requireContext(), R.layout.fragment_osa_annulment_approval_filter,
                null
            )
        )

        dialog.setContentView(binding.root)

        // The behavior belongs to the sheet container, the parent of the inflated root, which
        // exists only after setContentView.
        behavior = BottomSheetBehavior.from(binding.root.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED

            // Not hideable or draggable, so the user cannot drag the sheet closed; it closes only
            // through a collapse or a dismiss.
            isHideable = false
            isDraggable = false
            peekHeight = 0

            addBottomSheetCallback(DismissOnCollapseCallback(dialog))
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The content is already on the dialog, so this method only wires widgets and observers
        // and returns what the base class gives.
        binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = getString(R.string.lbl_filter)

        // The layout's sort button is reused here as the Clear button.
        binding.root.findViewById<Button>(ViewIds.sortButton).text = getString(R.string.lbl_invoice_data_exchange_filter_clear)

        // Both holder observers are registered before observeUiModel, so the holders' current
        // values are bound before the stored filter is copied into the widgets.
        setupStatusField(binding.statusField)
        setupSourceField()

        observeUiModel()

        binding.root.findViewById<MaterialButton>(ViewIds.filterButton).setOnClickListener(::onFilterClicked)
        binding.root.findViewById<Button>(ViewIds.sortButton).setOnClickListener(::onClearClicked)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupStatusField(statusField: TwoLineButton) {

        // Options exclude the status that valuesWithoutNotVerifiable leaves out.
        simpleListDataHolder.setOptions(
            AnnulmentConfirmationStatus.valuesWithoutNotVerifiable()
        )
        simpleListDataHolder.title = getString(R.string.lbl_osa_technical_annulment_approval_filter_annulment_status_header)

        statusField.setOnClickListener(::onStatusFieldClicked)
        // Observed with the fragment as owner, so updates stop once the fragment's lifecycle ends.
        simpleListDataHolder.liveData.observe(this) { bindStatusField(statusField, it) }
    }

    private fun setupSourceField() {

        // XML and OPG sources are not offered in this filter
        (Source.values().toList() - arrayOf(Source.XML, Source.OPG)).toTypedArray()
            .forEach { sourceLabels[it.toString()] = resources.getString(it.stringRes) }

        binding.root.findViewById<TwoLineButton>(ViewIds.sourceButton).setOnClickListener(::onSourceFieldClicked)

        listDialogDataHolder?.title = getString(R.string.lbl_osa_technical_annulment_approval_source)
        // The holder keeps its value between openings, so an earlier selection is delivered as
        // soon as this observer becomes active.
        listDialogDataHolder?.currentValue?.observe(this, ::onSourceSelected)
    }

    private fun observeUiModel() {
        // filterUiModel belongs to the activity-scoped view model, so a reopened sheet shows the
        // filter that is already applied.
        viewModel.filterUiModel.observe(this, ::bindUiModel)
    }

    /**
     * Turns a collapse of the sheet into a dismissal of the dialog that owns it.
     */
    private class DismissOnCollapseCallback(
        private val dialog: BottomSheetDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only STATE_COLLAPSED closes the dialog; other state changes are ignored.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dialog.dismiss()
            }
        }

        /**
         * Slide offsets need no handling.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
