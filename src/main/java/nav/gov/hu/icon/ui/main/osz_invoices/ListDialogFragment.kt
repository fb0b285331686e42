/*
 * Shows a bottom-sheet list of key/label pairs and records the tapped key as the selection. Caller
 * and dialog share state through a ListDialogDataHolder stored in DataHolderFactory.holders under
 * the "requestId" argument. The holder supplies the current or default selection, an optional key
 * comparator, the sortable flag and the titles. onCreateDialog builds the items from the
 * "availableItems" argument, orders them, then expands the sheet. A click writes the key into the
 * holder and navigates back.
 */
package nav.gov.hu.icon.ui.main.osz_invoices

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import androidx.databinding.DataBindingUtil
import app.core.DataHolderFactory
import app.core.FragmentSimpleListDialogBinding
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.LanguageHelper
import app.core.ListDialogDataHolder
import app.core.ListItem
import com.mikepenz.fastadapter.IAdapter
import app.core.NumberingType
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.createFastItemAdapter
import app.core.setTextIfNotEmpty

/**
 * The fragment is itself the FastAdapter click function, so it can be assigned directly as
 * onClickListener.
 */
class ListDialogFragment : BottomSheetDialogFragment(),
    (View?, IAdapter<ListItem>, ListItem, Int) -> Boolean {

    private var availableItems: Map<String, String> = LinkedHashMap()
    private var items: List<ListItem> = emptyList()
    private lateinit var fastItemAdapter: FastItemAdapter<ListItem>

    lateinit var binding: FragmentSimpleListDialogBinding
    lateinit var behavior: BottomSheetBehavior<View>

    private val dataHolder: ListDialogDataHolder by lazy {
        // A missing or non-Int requestId throws when the holder is first used.
        val requestId = arguments?.get("requestId") as? Int ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        with(DataHolderFactory.holders) {
            // The first dialog for an id creates the holder. Later dialogs with the same id reuse
            // it, so an earlier selection is still there.
            if (get(requestId) == null) {
                put(requestId, ListDialogDataHolder())
            }
            get(requestId)!! as ListDialogDataHolder
        }
    }
    private val contentDescriptionType: NumberingType? by lazy {
        with (arguments) {
            // Without arguments this is null; a missing key reads as 0 from getInt before it is
            // passed to fromCode.
            if (this == null) null else NumberingType.fromCode(getInt("contentDescriptionType"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_simple_list_dialog, null, false)

        // The argument must be a SerializableHolder wrapping a HashMap; any other type fails the
        // cast.
        availableItems = (arguments?.getSerializable("availableItems") as SerializableHolder).value as HashMap<String, String>

        dialog.setContentView(binding.root)
        // The sheet container is the parent of the content view, so this lookup works only after
        // setContentView.
        behavior = BottomSheetBehavior.from(binding.getRoot().getParent() as View)
        val recyclerView = binding.root.findViewById<RecyclerView>(ViewIds.recyclerView)
        fastItemAdapter = createFastItemAdapter(recyclerView)

        items = emptyList()
        // A value already in selection takes precedence over defaultSelection.
        val selectedItem = dataHolder.selection.value ?: dataHolder.defaultSelection

        val comparator = dataHolder.comparator
        // With a comparator, the keys are ordered and each label is looked up by key, falling back
        // to "". Without one, the map's iteration order is kept unless the holder is sortable.
        if (comparator != null) {
            items = availableItems.keys.toHashSet()
                .sortedWith(comparator)
                .map { ListItem(it, availableItems[it] ?: "", selected = (selectedItem == it), contentDescriptionType = contentDescriptionType) }
        } else {
            items = availableItems.entries
                    .map { ListItem(it.key, it.value, selected = (selectedItem == it.key), contentDescriptionType = contentDescriptionType) }
                    .toList()
            if (dataHolder.sortable && context != null) {
                val collator = LanguageHelper.getCollator(requireContext())
                // Orders the items by label using the collator that LanguageHelper returns for
                // this context.
                items = items.sortedWith(CollatorComparator(collator))
            }
        }

        fastItemAdapter.set(items)
        fastItemAdapter.onClickListener = this
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        val title = dataHolder.title
        binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = title

        val sortButtonTitle = dataHolder.sortButtonTitle
        binding.root.findViewById<Button>(ViewIds.sortButton).setTextIfNotEmpty(sortButtonTitle)

        return dialog
    }

    override fun invoke(view: View?, adapter: IAdapter<ListItem>, item: ListItem, position: Int): Boolean {
        // The selection is reset to null before the new id is written to selection.value.
        dataHolder.setSelection(null)
        dataHolder.selection.value = item.id
        canNavigateBack()
        // Returning true marks the click as handled.
        return true
    }

    /**
     * Casts both arguments to ListItem, so it is usable only on lists of ListItem.
     */
    private class CollatorComparator<T>(private val comparator: Comparator<Any>) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return with((o1 as ListItem).label) {
                comparator.compare(this, (o2 as ListItem).label)
            }
        }
    }
}
