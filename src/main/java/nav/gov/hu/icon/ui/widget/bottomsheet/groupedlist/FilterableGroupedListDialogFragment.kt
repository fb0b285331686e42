/*
 * Shows a bottom sheet with a searchable, grouped list of options and writes the chosen option
 * into a value holder that other screens share. The holder is found by the "requestId" argument in
 * DataHolderFactory.holders and is created if it is missing. Its options and current value fill
 * the adapter. Typing in the search view filters the adapter. Picking a row posts the row's type
 * to the holder and then calls canNavigateBack.
 */
package nav.gov.hu.icon.ui.widget.bottomsheet.groupedlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseBottomSheetFragment
import app.core.DataHolderFactory
import app.core.FilterableListDialogBinding
import app.core.ListItem2
import app.core.GroupedItemsAdapter
import app.core.ValueHolder
import app.core.GroupedListViewModel
import app.core.hide
import app.core.canNavigateBack
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.widget.AccessibleTextView

class FilterableGroupedListDialogFragment : BaseBottomSheetFragment() {

    // Data holder shared between screens, looked up by the "requestId" argument
    private val dataHolder: ValueHolder by lazy {
        // A missing "requestId", or one that is not an Int, makes `as? Int` yield null, so the
        // first access to dataHolder throws.
        val requestId = arguments?.get("requestId") as? Int
                ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        val holders = DataHolderFactory.holders
        // A holder is registered when none exists, so the `!!` below cannot fail and any screen
        // using the same id gets the same instance.
        if (holders.get(requestId) == null) {
            holders.put(requestId, ValueHolder())
        }
        holders.get(requestId)!! as ValueHolder
    }

    /**
     * The adapter is built when the fragment is constructed and calls back into onItemSelected for
     * each tapped row.
     */
    private val adapter = GroupedItemsAdapter(::onItemSelected)

    private val filters by lazy {
        // Null options fall back to an empty array, so the list shows nothing instead of crashing.
        dataHolder.options ?: arrayOf()
    }

    override val binding: FilterableListDialogBinding by lazy {
        FilterableListDialogBinding.inflate(
                LayoutInflater.from(requireContext())
        )
    }

    private val viewModel by navArgs<GroupedListViewModel>()

    /**
     * Both typing and submitting filter by the same text, and returning true marks each event as
     * handled.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            adapter.filter(requireContext(), newText)
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            adapter.filter(requireContext(), query)
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These calls read binding, which inflates it lazily, so the list and toolbar are set up
        // before super.onCreateView runs.
        setupRecyclerView()
        setupToolbar()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onItemSelected(item: ListItem2.SelectableItem) {
        // The selected item's type is posted to the shared holder together with true, and only
        // after that is canNavigateBack called.
        dataHolder.postValue(item.type, true)
        canNavigateBack()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The holder's current value is passed to the adapter along with the options.
        adapter.setEnumerations(requireContext(), filters.toList(), dataHolder.liveData.value)
    }

    private fun setupToolbar() {
        binding.root.findViewById<AccessibleTextView>(R.id.toolbarTitle).text = viewModel.title
        // The sort button is hidden because this dialog offers only filtering.
        binding.root.findViewById<Button>(R.id.sortButton).hide()
        binding.root.findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(queryListener)
    }
}
