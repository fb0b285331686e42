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
import app.core.BaseItemAdapter
import app.core.BaseItemBinder
import app.core.ItemAdapter
import app.core.ListItem
import app.core.SelectableItem
import app.core.SelectableSwitchesBinding
import app.core.SelectableSwitchesDialogFragmentArgs
import app.core.SwitchItemViewHolder
import app.core.ViewHolderItemFactory
import app.core.ViewHolderType
import app.core.ViewIds
import app.core.attachSelectableFastItemAdapter
import app.core.canNavigateBack
import app.core.setSavedStateValue
import com.google.android.material.switchmaterial.SwitchMaterial
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import hu.gov.nav.szamlazo.R

/**
 * A [BaseBottomSheetFragment] that allows the user to select several items from a list of selectable options
 * using switches.
 * The result of the selection is stored and passed back to the previous fragment.
 */
class SelectableSwitchesDialogFragment : BaseBottomSheetFragment() {

    val viewModel by navArgs<SelectableSwitchesDialogFragmentArgs>()
    override val binding: SelectableSwitchesBinding by lazy {
        SelectableSwitchesBinding.inflate(LayoutInflater.from(requireContext()))
    }
    lateinit var adapter: ItemAdapter<ListItem>

    /**
     * Holds the set of selected items. This is the single source of truth for the user's
     * choices within the fragment's lifecycle.
     */
    private val selectedItems = mutableSetOf<SelectableItem>()

    /**
     * Lazily initializes the set of items that should be pre-selected when the dialog opens.
     */
    val initialSelection by lazy {
        // If initialSelections or its value is null, the set is empty, so nothing is preselected.
        viewModel.initialSelections?.value?.toSet() ?: emptySet()
    }

    /**
     * Lazily initializes the complete list of all possible items shown in the list.
     */
    val allItems by lazy {
        // toSet drops duplicate options and keeps first-seen order. For example, [A, B, A] shows
        // as A, B.
        viewModel.selectableOptions.value.toSet()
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
        adapter.addEventHook(object : BaseItemBinder<ListItem>() {
            override fun bindView(
                v: View,
                position: Int,
                fastAdapter: BaseItemAdapter<ListItem>,
                item: ListItem
            ) {
                // The view comes from findClickView, a SwitchMaterial, which is a SwitchCompat.
                val switch = v as SwitchCompat
                // The switch's checked state after the toggle decides whether the item is added or
                // removed. Repeated adds are harmless in a set.
                if (switch.isChecked) {
                    selectedItems.add(item.value)
                } else {
                    selectedItems.remove(item.value)
                }
            }

            override fun findClickView(viewHolder: RecyclerView.ViewHolder): View? {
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
        adapter = attachSelectableFastItemAdapter(binding.recyclerView)

        // selectedItems is passed here so that each switch's starting state matches the current
        // selection.
        adapter.setNewList(
            ViewHolderItemFactory.createItemsWithVisibility(
                type = ViewHolderType.SELECTABLE_WITH_SWITCH_ITEM,
                data = allItems.toTypedArray(),
                hideStatusText = false,
                selectedItems = selectedItems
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
