/*
 * Shows a searchable bottom-sheet list for picking one entry, titled as currencies, countries or
 * VAT rates. The items and current selection come from a FilterListDataHolder kept in
 * DataHolderFactory.holders under the requestId argument, so whoever shares that id sees the
 * result. onCreateDialog builds the filterable adapter, preselects the stored position, and wires
 * search, back and collapse handling. Clicking a row posts the matching entry as the selection and
 * navigates back.
 */
package nav.gov.hu.icon.ui.modules.currencies

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil.inflate
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import java.util.Locale
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import app.core.DataHolderFactory
import app.core.FilterListDataHolder
import app.core.FilterableListDialogBinding
import app.core.ListItem3
import app.core.ViewHolderItemFactory
import app.core.ViewHolderType
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.createFilterableAdapter
import app.core.hide
import com.mikepenz.fastadapter.IAdapter
import app.core.selectPosition
import com.mikepenz.fastadapter.listeners.ItemFilterListener
import dagger.android.support.AndroidSupportInjection
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/**
 * Implements the four-argument function type so it can be set directly as the adapter's click
 * listener, and ItemFilterListener so it can be passed as the filter listener.
 */
class FilterableListDialogFragment : BottomSheetDialogFragment(),
    (View?, IAdapter<ListItem3>, ListItem3, Int) -> Boolean, ItemFilterListener<ListItem3> {

    // One holder is kept per request id and created on first access
    private val dataHolder: FilterListDataHolder? by lazy {
        // A missing or non-Int requestId throws here, so the dialog must be opened with an Int
        // requestId in its arguments.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        if (DataHolderFactory.holders[requestId] == null) {
            DataHolderFactory.holders.put(requestId, FilterListDataHolder())
        }
        // Throws if the id already maps to a holder of another type.
        DataHolderFactory.holders[requestId]!! as FilterListDataHolder
    }
    private lateinit var fastItemAdapter: FastItemAdapter<ListItem3>
    lateinit var behavior: BottomSheetBehavior<View>

    lateinit var binding: FilterableListDialogBinding

    /**
     * Looks up the holder entry matching the clicked item's kind and posts it as the new
     * selection. postValue delivers it later on the main thread. If no entry matches, nothing is
     * posted, but the dialog still navigates back. Returning true marks the click as consumed.
     */
    override fun invoke(
        v: View?,
        adapter: IAdapter<ListItem3>,
        item: ListItem3,
        position: Int
    ): Boolean {
        val param = dataHolder?.findItem(item.kind)
        param?.let {
            dataHolder?.selection()
                ?.postValue(it)
        }
        canNavigateBack()
        return true
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Re-posts the current selection unchanged and re-highlights its row before leaving. The
     * pair's second value is the list position, and a negative value means no row is selected.
     */
    private fun onBackButtonClicked(v: View) {
        dataHolder?.selection()?.value?.let { pair ->
            dataHolder?.selection()?.postValue(pair)
            if (pair.second >= 0) {
                fastItemAdapter.selectPosition(pair.second)
            }
        }
        canNavigateBack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        binding = inflate(
            LayoutInflater.from(context),
            R.layout.fragment_filterable_list_dialog,
            null,
            false
        )
        dialog.setContentView(binding.root)

        // The behavior belongs to the sheet container that setContentView put the root into, so
        // the content must be set first.
        behavior = BottomSheetBehavior.from(binding.root.parent as View)

        val recyclerView: RecyclerView = binding.root.findViewById(ViewIds.recyclerView)
        fastItemAdapter = createFilterableAdapter(
            recyclerView,
            filterListener = this,
            filterPredicate = { item: ListItem3, query: CharSequence? ->
                resources.getString(item.itemName).lowercase(Locale.getDefault()).contains(
                    query.toString().lowercase(Locale.getDefault())
                )
            }
        )
        // The same entries array feeds the adapter and the title choice below.
        val entries = (dataHolder?.items() ?: emptyArray())
        fastItemAdapter.add(
            ViewHolderItemFactory.INSTANCE.createItems(
                ViewHolderType.SELECTABLE_WITH_INDICATOR_ITEM,
                entries,
                false
            )
        )
        fastItemAdapter.onClickListener = this

        // Preselects the stored position, so reopening the dialog shows the earlier choice.
        dataHolder?.selection()?.value?.let {
            if (it.second >= 0) {
                fastItemAdapter.selectPosition(it.second)
            }
        }

        // Opens fully expanded with zero peek height, and the user cannot drag or hide it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.skipCollapsed = false
        behavior.isDraggable = false
        behavior.peekHeight = 0

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On collapse, keeps the current selection, re-highlights its row and dismisses
                // the dialog, mirroring the back button.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dataHolder?.selection()?.value?.let {
                        dataHolder?.selection()?.postValue(it)
                        if (it.second >= 0) {
                            fastItemAdapter.selectPosition(it.second)
                        }
                    }

                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        val tvToolbarTitle = binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle)
        // Chooses the title by the array's element type: InvoiceCurrency gives currencies, Country
        // gives countries, and anything else gives VAT rates.
        val titleId = when {
            entries.isArrayOf<InvoiceCurrency>() -> R.string.lbl_currencies
            entries.isArrayOf<Country>() -> R.string.lbl_countries
            else -> R.string.lbl_vat_rates
        }

        tvToolbarTitle.text = getString(titleId)

        val sortButton = binding.root.findViewById<Button>(ViewIds.sortButton)
        sortButton.hide()

        // Typing and submitting both run the predicate above, so the list follows the query as it
        // is typed.
        binding.root.findViewById<SearchView>(ViewIds.searchView)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    fastItemAdapter.filter(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    fastItemAdapter.filter(newText)
                    return true
                }
            })
        binding.root.findViewById<MaterialButton>(ViewIds.backButton)
            .setOnClickListener { onBackButtonClicked(it) }

        return dialog
    }

    /**
     * Required by ItemFilterListener; nothing extra happens when the filter resets or results
     * arrive.
     */
    override fun onReset() {

    }

    override fun itemsFiltered(constraint: CharSequence?, itemList: List<ListItem3>?) {

    }

}
