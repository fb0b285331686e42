package nav.gov.hu.icon.ui.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import app.core.BaseBottomSheetFragment
import app.core.FilterableListDialogBinding
import app.core.ItemKind
import app.core.ListItem3
import app.core.SelectableListDialogFragmentArgs
import app.core.ViewHolderItemFactory
import app.core.ViewHolderType
import app.core.ViewIds
import app.core.createFilterableAdapter
import app.core.hide
import app.core.selectPosition
import app.core.setSavedStateValue
import app.core.setGone
import hu.gov.nav.szamlazo.R
import java.util.Locale
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/**
 * Dialog fragment for selecting a single item from a list of `SelectableItem` entries.
 * Optionally includes a search bar if the list exceeds 10 items.
 *
 * An initial selection can be passed via the `SelectableListDialogFragmentArgs`.
 * The selection is returned to the previous fragment.
 */
class SelectableListDialogFragment : BaseBottomSheetFragment(),
    (View?, IAdapter<ListItem3>, ListItem3, Int) -> Boolean {

    /**
     * Navigation arguments passed to the fragment.
     */
    private val viewModel by navArgs<SelectableListDialogFragmentArgs>()

    /**
     * Lazy-loaded view binding for the dialog layout.
     */
    override val binding: FilterableListDialogBinding by lazy {
        FilterableListDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Adapter used for rendering selectable items.
     * Items are filtered with a case-insensitive `contains` match against their resource string names.
     */
    private val adapter: FastItemAdapter<ListItem3> by lazy {
        createFilterableAdapter(
            binding.recyclerView,
            filterListener = null
        ) { item: ListItem3, constraint: CharSequence? ->
            val itemName = requireContext().getString(item.itemName)
            // Both sides are lowercased with the default locale, so the match ignores case. For
            // example, a query of "AS" matches an item named "Cash".
            itemName.lowercase(Locale.getDefault())
                .contains(constraint.toString().lowercase(Locale.getDefault()))
        }.also { it.onClickListener = this@SelectableListDialogFragment }
    }

    /**
     * Lazily initialized array of selectable items.
     */
    @Suppress("UNCHECKED_CAST")
    private val items by lazy { viewModel.selectableOptions.value as Array<ItemKind> }

    /**
     * Dialog behavior is customized: drag disabled if search is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Search and dragging are exclusive. With 11 items, search is shown and dragging is off.
        // With 10 items, the sheet can be dragged and there is no search bar.
        dialog.behavior.isDraggable = !shouldShowSearch()
        return dialog
    }

    /**
     * Inflates and initializes the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupList runs first, so the list is filled before the header decides whether to show
        // search.
        setupList()
        setupHeader()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Callback invoked when a list item is clicked.
     *
     * Persists the selected value using the key provided in the original args,
     * and dismisses the dialog.
     */
    override fun invoke(
        v: View?,
        adapter: IAdapter<ListItem3>,
        item: ListItem3,
        position: Int
    ): Boolean {
        // The value is stored under the key the caller supplied, so the caller must read it back
        // with the same key.
        setSavedStateValue(viewModel.selectionKey, item.kind)
        // Dismissing follows storing, so the result is already set when the previous screen
        // resumes.
        requireDialog().dismiss()
        return true
    }

    /**
     * Populates the RecyclerView with the items to show.
     * Also applies any `initialSelection` provided via args.
     */
    private fun setupList() {
        adapter.set(
            ViewHolderItemFactory.INSTANCE.createItems(
                ViewHolderType.SELECTABLE_WITH_INDICATOR_ITEM,
                items,
                false
            )
        )

        // A null initial selection leaves every item unselected.
        viewModel.initialSelection?.let { initSelec ->
            adapter.selectPosition(items.indexOf(initSelec))
        }
    }

    /**
     * Sets the dialog title from args or fallback string resource.
     * Hides the sort button.
     * Also manages the visibility and functionality of the SearchView.
     */
    private fun setupHeader() = with(binding) {
        val title = viewModel.title ?: requireContext().getString(R.string.lbl_select)
        root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = title

        val sortButton: Button = root.findViewById(ViewIds.sortButton)

        // This dialog offers no sorting, so the header's sort button is hidden.
        sortButton.hide()

        val searchView: SearchView = root.findViewById(ViewIds.searchView)

        // Visibility follows the same more-than-10 rule that turns off dragging in onCreateDialog.
        searchView.setGone(!shouldShowSearch())

        val searchItem: SearchView = root.findViewById(ViewIds.searchView)

        // The listener is attached even when the search bar is hidden.
        searchItem.setOnQueryTextListener(queryListener)
    }

    /**
     * Dynamically determines if the search bar should be shown based on item count.
     * Show search only if the list has more than 10 items.
     */
    fun shouldShowSearch() = items.size > 10

    /**
     * Listener for search query input events.
     * Filters the item list based on user input.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Returning true marks the submit as handled, so SearchView performs no default search
            // action.
            adapter.filter(query)
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Every keystroke re-filters, so the list tracks the query as it is typed.
            adapter.filter(newText)
            return true
        }
    }
}
