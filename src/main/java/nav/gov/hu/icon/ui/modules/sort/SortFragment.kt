/*
 * Shows a bottom sheet where the user picks one sort field and direction from the orders passed in
 * the arguments. On creation it copies the current choice from a shared holder, builds one
 * tri-state row per order with its state taken from that holder, and wires clicks on each row's
 * tri-state button. Clicks only change the pending selectedSort and the row states, keeping at
 * most one row non-neutral. The holder is written only when the apply button is pressed, after
 * which the dialog closes. The holder is looked up or created in DataHolderFactory under the
 * requestId argument, so the opener and this sheet share it.
 */
package nav.gov.hu.icon.ui.modules.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BaseBottomSheetFragment
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.BaseMarker
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.DetailsDataHolder
import app.core.FilterListDataHolder
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.LineDividerDecoration
import app.core.ListDialogDataHolder
import app.core.SortDataHolder as LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.SearchDataHolder
import app.core.SelectableTriStateItem
import app.core.SelectionDataHolder
import com.mikepenz.fastadapter.FastAdapter
import app.core.SettingsDataHolder
import app.core.SimpleListDataHolder
import app.core.SortBinding
import app.core.SortState
import app.core.StateDataHolder
import kotlin.NoWhenBranchMatchedException
import app.core.ViewIds
import app.core.createFastItemAdapter
import app.core.hide
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.TriStateButton

class SortFragment : BaseBottomSheetFragment() {
    /**
     * Inflated on first access, which happens in setupToolbar during onCreateView, before the base
     * class call.
     */
    override val binding: SortBinding by lazy {
        SortBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    /**
     * Resolved on first use from the requestId argument; see findDataHolder.
     */
    private val dataHolder: LookupDataHolder by lazy {
        findDataHolder()
    }

    /**
     * Unwraps the serializable wrapper stored under availableSortableOrders. If the wrapped value
     * is not an array of BaseMarker the result is empty, while a missing argument makes the first
     * cast throw.
     */
    private val sortableOrders: Array<BaseMarker> by lazy {
        (requireArguments().getSerializable("availableSortableOrders") as SerializableHolder).value
                as? Array<BaseMarker> ?: emptyArray()
    }

    /**
     * Pending choice: the order and its direction, or null for no sort. Only the apply button
     * pushes it to the holder.
     */
    var selectedSort: Pair<BaseMarker, QueryParamsType>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: the pending selection is copied before the rows are built, and the
        // toolbar call is what first inflates the binding.
        setupToolbar()
        syncSelectedSort()
        setupRecyclerView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun syncSelectedSort() {
        // Takes a copy of the holder's current pair so that choices made in the sheet do not touch
        // the holder until apply; it is null when no sort is set.
        selectedSort = dataHolder.liveData.value?.copy()
    }

    /**
     * Only the order equal to the holder's selected one gets a non-neutral state, derived from the
     * stored direction by SortState.of; every other order is None.
     */
    private fun stateFor(order: BaseMarker): SortState {
        val selectedValue = dataHolder.liveData.value?.first
        val selectedType = dataHolder.liveData.value?.second
        return if (order == selectedValue) {
            SortState.of(selectedType)
        } else {
            SortState.None
        }
    }

    private fun buildItems(): List<SelectableTriStateItem> {
        val items = mutableListOf<SelectableTriStateItem>()
        // Keeps the argument order, one row per sortable order; an empty array gives an empty
        // list.
        for (order in sortableOrders) {
            val state = stateFor(order)
            items.add(SelectableTriStateItem(order, state))
        }
        return items
    }

    /**
     * Set in setupRecyclerView; onSortItemClick and resetStates need it to exist first.
     */
    private lateinit var adapter: FastItemAdapter<SelectableTriStateItem>

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(LineDividerDecoration(context))
        adapter = createFastItemAdapter(binding.recyclerView)
        adapter.addEventHook(object :
            ClickEventHook<SelectableTriStateItem>() {
            // Binds the click hook only to the tri-state button inside item rows, so taps
            // elsewhere on a row are ignored; other view holders get no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is SelectableTriStateItem.ViewHolder -> {
                        viewHolder.itemView.findViewById<TriStateButton>(ViewIds.triStateButton)
                    }

                    else -> {
                        null
                    }
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<SelectableTriStateItem>,
                item: SelectableTriStateItem
            ) {
                onSortItemClick(v, item)
            }
        })
        // The initial rows reflect the holder's stored choice, not the pending copy.
        adapter.set(buildItems())
    }

    private fun onSortItemClick(view: View, item: SelectableTriStateItem) {
        // The button's current state is read as the direction the user picked; None clears the
        // sort.
        val button = view as TriStateButton
        val newState = button.currentState
        // Example: picking Desc on order B gives (B, DESC), while picking None gives null, so
        // applying would clear the sort.
        val selected = when (newState) {
            SortState.None -> null
            SortState.Asc -> Pair(item.getValue() as BaseMarker, QueryParamsType.ASC)
            SortState.Desc -> Pair(item.getValue() as BaseMarker, QueryParamsType.DESC)
            else -> throw NoWhenBranchMatchedException()
        }
        selectedSort = selected
        // All rows are cleared first and only the clicked row gets the button's state. So if A
        // showed Asc and B is switched to Desc, A drops to None and only B stays selected.
        resetStates()
        item.setState(button.currentState)
        // A full refresh, so every row redraws its reset state.
        adapter.notifyAdapterDataSetChanged()
    }

    private fun resetStates() {
        adapter.adapterItems.forEach {
            it.setState(SortState.None)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title.setText(getString(R.string.sort))
        binding.toolbar.sortButton.hide()
        val applyButton = binding.applyButton
        applyButton.setOnClickListener {
            val button = applyButton as MaterialButton
            // Writes the pending choice, which may be null, into the shared holder, then closes
            // the sheet; nothing else in this class writes to the holder.
            dataHolder.setData(selectedSort)
            requireDialog().dismiss()
        }
    }

    private fun findDataHolder(): LookupDataHolder {
        // A missing requestId, or one that is not an Int, stops here with an exception.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // The holder for this request is created on first use and shared afterwards
        if (DataHolderFactory.holders[requestId] == null) {
            // The first branch whose class equals the holder type builds the new instance; if none
            // matches, the call throws.
            val holder: LookupDataHolder = when {
                LookupDataHolder::class.java == AdditionalFieldsDataHolder::class.java ->
                    AdditionalFieldsDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == LookupDataHolder::class.java ->
                    LookupDataHolder()
                LookupDataHolder::class.java == AmountDataHolder::class.java ->
                    AmountDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == CategoryDataHolder::class.java ->
                    CategoryDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == DateDataHolder::class.java ->
                    DateDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == DefaultDataHolder::class.java ->
                    DefaultDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == FilterListDataHolder::class.java ->
                    FilterListDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == ListDialogDataHolder::class.java ->
                    ListDialogDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == MultiChoiceDataHolder::class.java ->
                    MultiChoiceDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == SimpleListDataHolder::class.java ->
                    SimpleListDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == StateDataHolder::class.java ->
                    StateDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == SearchDataHolder::class.java ->
                    SearchDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == DetailsDataHolder::class.java ->
                    DetailsDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == SelectionDataHolder::class.java ->
                    SelectionDataHolder() as LookupDataHolder
                LookupDataHolder::class.java == SettingsDataHolder::class.java ->
                    SettingsDataHolder() as LookupDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            // Stored under the request id so later lookups with the same id return this same
            // instance.
            DataHolderFactory.holders[requestId] = holder
        }
        return DataHolderFactory.holders[requestId]!! as LookupDataHolder
    }
}
