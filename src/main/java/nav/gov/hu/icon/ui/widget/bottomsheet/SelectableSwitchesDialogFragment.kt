package nav.gov.hu.icon.ui.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseBottomSheetFragment
import app.core.FilterableListDialogBinding
import app.core.ItemKind
import app.core.ListItem3
import app.core.SelectableSwitchesDialogFragmentArgs
import app.core.SwitchItemViewHolder
import app.core.ViewHolderItemFactory
import app.core.ViewHolderType
import app.core.ViewIds
import app.core.createItemAdapter
import app.core.canNavigateBack
import app.core.setSavedStateValue
import com.google.android.material.switchmaterial.SwitchMaterial
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import hu.gov.nav.szamlazo.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

/**
 * A [BaseBottomSheetFragment] that allows the user to select several items from a list of selectable options
 * using switches.
 * The result of the selection is stored and passed back to the previous fragment.
 */
class SelectableSwitchesDialogFragment : BaseBottomSheetFragment() {

    val viewModel by navArgs<SelectableSwitchesDialogFragmentArgs>()
    override val binding: FilterableListDialogBinding by lazy {
        FilterableListDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }
    lateinit var adapter: FastItemAdapter<ListItem3>

    /**
     * Holds the set of selected items. This is the single source of truth for the user's
     * choices within the fragment's lifecycle.
     */
    private val selectedItems = mutableSetOf<ItemKind>()

    /**
     * Lazily initializes the set of items that should be pre-selected when the dialog opens.
     */
    val initialSelection by lazy {
        // If initialSelections or its value is null, the set is empty, so nothing is preselected.
        @Suppress("UNCHECKED_CAST")
        (viewModel.initialSelections?.value as Array<ItemKind>?)?.toSet() ?: emptySet()
    }

    /**
     * Lazily initializes the complete list of all possible items shown in the list.
     */
    val allItems by lazy {
        // toSet drops duplicate options and keeps first-seen order. For example, [A, B, A] shows
        // as A, B.
        @Suppress("UNCHECKED_CAST")
        (viewModel.selectableOptions.value as Array<ItemKind>).toSet()
    }

    /**
     * Inflates and prepares the UI components when the fragment view is created.
     * This involves setting up the header and populating the RecyclerView.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re- constructed from a previous saved state.
     * @return The root view for this fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The set is seeded before the list is built so preselected switches start on. Adding
        // again on view recreation leaves the set unchanged.
        selectedItems.addAll(initialSelection)
        setupHeader()
        setupRecycler()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Registers an event hook on the adapter to listen for changes in the state of
     * `SwitchMaterial` items within the list and updates the selection state in [selectedItems].
     */
    private fun registerSwitchListener() {
        adapter.addEventHook(object : ClickEventHook<ListItem3>() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ListItem3>,
                item: ListItem3
            ) {
                // The view comes from findClickView, a SwitchMaterial, which is a SwitchCompat.
                val switch = v as SwitchCompat
                // The switch's checked state after the toggle decides whether the item is added or
                // removed. Repeated adds are harmless in a set.
                if (switch.isChecked) {
                    selectedItems.add(item.kind)
                } else {
                    selectedItems.remove(item.kind)
                }
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Holders that are not SwitchItemViewHolder yield null.
                return (viewHolder as? SwitchItemViewHolder)
                    ?.itemView
                    ?.findViewById<SwitchMaterial>(ViewIds.itemSwitch)
            }
        })
    }

    /**
     * Sets up the RecyclerView by populating it with switch items for all options,
     * marking the currently selected ones.
     */
    private fun setupRecycler() {
        adapter = createItemAdapter(binding.recyclerView)

        // selectedItems is passed here so that each switch's starting state matches the current
        // selection.
        adapter.set(
            ViewHolderItemFactory.INSTANCE.createItemsWithVisibility(
                ViewHolderType.SELECTABLE_WITH_SWITCH_ITEM,
                allItems.toTypedArray(),
                false,
                selectedItems
            )
        )

        // The hook is added only after the adapter is attached and filled.
        registerSwitchListener()
    }

    /**
     * Configures the header of the dialog, including setting the title and the action button.
     */
    private fun setupHeader() = with(binding) {
        val title = viewModel.title ?: requireContext().getString(R.string.lbl_select)

        root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = title

        val sortButton: Button = root.findViewById(ViewIds.sortButton)
        // In this layout the sort button is repurposed as the Add button.
        sortButton.text = getString(R.string.lbl_add)

        val addButton = root.findViewById<Button>(ViewIds.sortButton)
        addButton.setOnClickListener(AddClickListener(addButton, this@SelectableSwitchesDialogFragment))
    }

    /**
     * A click listener for the "Add" button.
     */
    class AddClickListener(
        private val view: View,
        private val fragment: SelectableSwitchesDialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val result = fragment
                .viewModel
                .selectionKey
            // The result is written as an array in the set's insertion order. For example,
            // starting from {A}, switching B on and then A off gives [B].
            fragment.setSavedStateValue(result , fragment.selectedItems.toTypedArray())
            // Navigation happens after the result is stored, so the previous fragment finds it on
            // return.
            fragment.canNavigateBack()
        }
    }
}
