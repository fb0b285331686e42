/*
 * Shows a draggable bottom sheet listing the kinds held by a SimpleListDataHolder as selectable
 * rows, filtered case-insensitively by each row's resource string, so a row reading "Cash" passes
 * for the text "AS". The holder is found or created in DataHolderFactory under the "requestId"
 * argument and must have its kinds set before attach. The current choice travels as a pair in the
 * holder's liveData, whose second value is a row position; a non-negative position is preselected.
 * Tapping a row posts that row's pair, while the back button or collapsing the sheet re-posts the
 * existing pair unchanged.
 */
package nav.gov.hu.icon.ui.modules.simplelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BaseBottomSheetFragment
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.FragmentSimpleListDialogBinding
import dagger.android.support.AndroidSupportInjection
import app.core.InvoiceDataHolder
import app.core.ViewHolderType
import app.core.ListDialogDataHolder
import app.core.ListItem3
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.PartnerDataHolder
import app.core.ProductDataHolder
import app.core.SettingsDataHolder
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.ViewHolderItemFactory
import app.core.canNavigateBack
import app.core.createFilterableAdapter
import app.core.hide
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import com.mikepenz.fastadapter.IAdapter
import app.core.selectPosition
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/**
 * Implementing this four-argument function type lets the fragment itself be assigned as the
 * adapter's onClickListener, with clicks arriving in invoke.
 */
class SimpleListDialogFragment : BaseBottomSheetFragment(), (View?, IAdapter<ListItem3>, ListItem3, Int) -> Boolean {

    /**
     * Assigned in onCreateDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var binding: FragmentSimpleListDialogBinding

    /**
     * Taken from the sheet container in onCreateDialog and used there to enable dragging and to
     * watch state changes.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * The holder is shared through DataHolderFactory under the "requestId" argument, so a
     * recreated fragment with the same id gets the existing holder back. A missing or non-Int id
     * throws.
     */
    private val dataHolder: SimpleListDataHolder by lazy {
        val requestCode = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")

        DataHolderFactory.instance.let {
            if (it.holders[requestCode] == null) {
                // Create a new holder of the requested type
                val holderType: Class<*> = SimpleListDataHolder::class.java
                val holder: SimpleListDataHolder = when (holderType) {
                    DateDataHolder::class.java -> DateDataHolder() as SimpleListDataHolder
                    StateDataHolder::class.java -> StateDataHolder() as SimpleListDataHolder
                    FilterListDataHolder::class.java -> FilterListDataHolder() as SimpleListDataHolder
                    AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as SimpleListDataHolder
                    AmountDataHolder::class.java -> AmountDataHolder() as SimpleListDataHolder
                    LookupDataHolder::class.java -> LookupDataHolder() as SimpleListDataHolder
                    MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as SimpleListDataHolder
                    CategoryDataHolder::class.java -> CategoryDataHolder() as SimpleListDataHolder
                    DefaultDataHolder::class.java -> DefaultDataHolder() as SimpleListDataHolder
                    ListDialogDataHolder::class.java -> ListDialogDataHolder() as SimpleListDataHolder
                    PartnerDataHolder::class.java -> PartnerDataHolder() as SimpleListDataHolder
                    ProductDataHolder::class.java -> ProductDataHolder() as SimpleListDataHolder
                    InvoiceDataHolder::class.java -> InvoiceDataHolder() as SimpleListDataHolder
                    SettingsDataHolder::class.java -> SettingsDataHolder() as SimpleListDataHolder
                    SimpleListDataHolder::class.java -> SimpleListDataHolder()
                    else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
                }
                it.holders.put(requestCode, holder)
            }
            // The non-null assertion holds because an absent entry was just put; the cast throws
            // if a different holder type is already stored under this id.
            return@lazy it.holders[requestCode]!! as SimpleListDataHolder
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, following the usual Dagger Android order.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // This first read of dataHolder forces the lazy lookup, so a missing requestId or a holder
        // without kinds fails here at attach time.
        check(dataHolder?.kinds != null) { "developer error: Base enum is not initialized!" }
    }

    /**
     * Created in onCreateDialog before the click listener and sheet callback that use it are
     * registered.
     */
    private lateinit var fastItemAdapter: FastItemAdapter<ListItem3>

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Inflated without a parent because the dialog does not exist yet; setContentView below
        // attaches the root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_simple_list_dialog,
            null,
            false
        )

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(binding.root)
        // BottomSheetBehavior.from needs the root already placed in the sheet container, so this
        // must follow setContentView; earlier the parent is null and the cast fails.
        behavior = BottomSheetBehavior.from(binding.root.parent as View)

        // Get the recyclerView by its identifier
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerView)

        // create the filterable fastItemAdapter
        fastItemAdapter = createFilterableAdapter(recyclerView, filterListener = null) { item, constraint ->
            this.resources.getString(item.itemName).lowercase().contains(constraint.toString().lowercase())
        }

        // A holder with no kinds yields an empty list instead of a crash.
        val kinds = dataHolder?.kinds ?: arrayOf()
        fastItemAdapter.add(ViewHolderItemFactory.INSTANCE.createItems(ViewHolderType.SELECTABLE_WITH_INDICATOR_ITEM, kinds, false))
        fastItemAdapter.onClickListener = this@SimpleListDialogFragment
        // Restores the previous choice; a negative position means nothing was chosen, and a null
        // value skips this.
        dataHolder?.liveData?.value?.let {
            if (it.second >= 0)
                fastItemAdapter.selectPosition(it.second)
        }
        // Dragging lets the user pull the sheet down into the collapsed state handled below.
        behavior.isDraggable = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // A collapsed sheet is treated as closed
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        dataHolder?.liveData?.value?.let {
                            // Posting the same pair again delivers the current choice to observers
                            // once more, so closing by drag reports the unchanged selection.
                            dataHolder?.liveData?.postValue(it)
                            if (it.second >= 0)
                                fastItemAdapter.selectPosition(it.second)
                        }
                        // Dismissal happens even when liveData has no value.
                        dialog.dismiss()
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.root.findViewById<AccessibleTextView>(R.id.toolbarTitle).text = dataHolder.title
        // Sorting is not offered in this list.
        binding.root.findViewById<Button>(R.id.sortButton).hide()
        binding.root.findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            // Same re-post and reselect as the collapse path, so closing with the back button also
            // reports the unchanged choice.
            dataHolder?.liveData?.value?.let {
                dataHolder?.liveData?.postValue(it)
                if (it.second >= 0)
                    fastItemAdapter.selectPosition(it.second)
            }
            canNavigateBack()
        }

        return dialog
    }


    // region ItemClickListener

    override fun invoke(
        view: View?,
        adapter: IAdapter<ListItem3>,
        item: ListItem3,
        position: Int
    ): Boolean {
        dataHolder?.let {
            // findPair maps the clicked item's kind to the pair that liveData carries; a null
            // result posts nothing, but the sheet still navigates back below.
            val itemKindOrdPair = it.findPair(item.kind)
            if (itemKindOrdPair != null) {
                dataHolder?.liveData?.postValue(itemKindOrdPair)
            }
        }
        canNavigateBack()
        // Returning true marks the click as consumed for FastAdapter.
        return true
    }

    // endregion ItemClickListener

}
