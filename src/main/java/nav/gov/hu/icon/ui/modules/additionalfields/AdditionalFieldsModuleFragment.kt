/*
 * Bottom-sheet list dialog where each available additional field has a switch. The fields come
 * from an AdditionalFieldsDataHolder shared by requestId through DataHolderFactory. The switches
 * start from the holder's current selection, but each toggle edits only a separate copy of that
 * selection. SaveClickListener posts the copy back to the holder and navigates back, so leaving
 * without saving keeps the holder's selection unchanged. onViewCreated builds the toolbar and then
 * the list.
 */
package nav.gov.hu.icon.ui.modules.additionalfields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.DatePickerMarker as AdditionalField
import app.core.AdditionalFieldsDataHolder
import app.core.AddressDataHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.CurrencyDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.FilterDataHolder
import app.core.InvoiceDataHolder
import app.core.ViewHolderType
import app.core.LineItemDataHolder
import app.core.ListItem3
import app.core.PartnerDataHolder
import app.core.PaymentDataHolder
import app.core.ProductDataHolder
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.FastAdapter
import app.core.SortDataHolder
import app.core.SwitchItemViewHolder
import app.core.TemplateListDataHolder
import app.core.TemplateNameDataHolder
import app.core.UnitDataHolder
import app.core.VatDataHolder
import app.core.ViewHolderItemFactory
import app.core.ViewIds
import app.core.createFilterableAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.widget.AccessibleTextView
import java.util.LinkedHashSet

class AdditionalFieldsModuleFragment : BottomSheetDialogFragment() {

    private lateinit var fastItemAdapter: FastItemAdapter<ListItem3>
    /**
     * Resolved on first use, so the arguments must hold an Int under "requestId" or this throws.
     * If no holder is stored for that id, a new one is created and stored, and later fragments
     * with the same id share it.
     */
    val dataHolder by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // The holder for a request is created once and then shared through the store
        if (DataHolderFactory.holders[requestId] == null) {
            // The type is fixed, so the when always takes the AdditionalFieldsDataHolder branch.
            val requestedType: Class<*> = AdditionalFieldsDataHolder::class.java
            val holder = when (requestedType) {
                PartnerDataHolder::class.java -> PartnerDataHolder() as AdditionalFieldsDataHolder
                ProductDataHolder::class.java -> ProductDataHolder() as AdditionalFieldsDataHolder
                FilterDataHolder::class.java -> FilterDataHolder() as AdditionalFieldsDataHolder
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder()
                InvoiceDataHolder::class.java -> InvoiceDataHolder() as AdditionalFieldsDataHolder
                LineItemDataHolder::class.java -> LineItemDataHolder() as AdditionalFieldsDataHolder
                CurrencyDataHolder::class.java -> CurrencyDataHolder() as AdditionalFieldsDataHolder
                AddressDataHolder::class.java -> AddressDataHolder() as AdditionalFieldsDataHolder
                DateDataHolder::class.java -> DateDataHolder() as AdditionalFieldsDataHolder
                PaymentDataHolder::class.java -> PaymentDataHolder() as AdditionalFieldsDataHolder
                SortDataHolder::class.java -> SortDataHolder() as AdditionalFieldsDataHolder
                TemplateNameDataHolder::class.java -> TemplateNameDataHolder() as AdditionalFieldsDataHolder
                TemplateListDataHolder::class.java -> TemplateListDataHolder() as AdditionalFieldsDataHolder
                VatDataHolder::class.java -> VatDataHolder() as AdditionalFieldsDataHolder
                UnitDataHolder::class.java -> UnitDataHolder() as AdditionalFieldsDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders.put(requestId, holder)
        }
        // The cast throws if a different holder type was already stored under this requestId.
        DataHolderFactory.holders[requestId]!! as AdditionalFieldsDataHolder
    }
    /**
     * Falls back to a new empty LinkedHashSet when selectedFields has no value yet. This may be
     * the holder's own set, so it is only read here, never edited.
     */
    val selectedItems by lazy { dataHolder.selectedFields.value ?: LinkedHashSet<AdditionalField>() }
    /**
     * toMutableSet makes a new insertion-ordered set. The switch toggles edit only this copy until
     * SaveClickListener publishes it, and both lazy values keep the same instance for the
     * fragment's lifetime.
     */
    val selectedItemsCopy by lazy { selectedItems.toMutableSet() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The view exists only after onCreateView, so the !! throws if this is called before that
        // point.
        val recyclerView = view?.findViewById<View>(ViewIds.recyclerView)!!
        // Passing no filter listener and no predicate gives the list no filtering.
        fastItemAdapter = createFilterableAdapter(recyclerView as RecyclerView, filterListener = null, filterPredicate = null)
        // The items are built from the holder's availableFields, with the current selection passed
        // in.
        fastItemAdapter.set(
            ViewHolderItemFactory.INSTANCE.createItemsWithVisibility(
                ViewHolderType.SELECTABLE_WITH_SWITCH_ITEM,
                dataHolder.availableFields.toTypedArray(),
                false,
                selectedItems
            )
        )
        fastItemAdapter.addEventHook(object : ClickEventHook<ListItem3>() {
            override fun onClick(
                view: View, position: Int, fastAdapter: FastAdapter<ListItem3>, item: ListItem3
            ) {
                // A switch toggles itself before its click listeners run, so isChecked is already
                // the new state. Adding a field that is already present, or removing one that is
                // absent, leaves the set as it was. The cast throws if an item's kind is not an
                // AdditionalField.
                if ((view as SwitchCompat).isChecked) selectedItemsCopy.add(item.kind as AdditionalField)
                else selectedItemsCopy.remove(item.kind as AdditionalField)
            }

            // Returning the switch binds the click hook to it alone. Other view holders return
            // null and get no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is SwitchItemViewHolder -> {
                        viewHolder.itemView.findViewById<SwitchMaterial>(ViewIds.itemSwitch)
                    }
                    else -> null
                }
            }
        })
    }

    private fun setupToolbar() {
        val toolbarTitle = view?.findViewById<AccessibleTextView>(ViewIds.toolbarTitle)!!
        toolbarTitle.setText(R.string.lbl_additional_fields)

        val sortButton = view?.findViewById<Button>(ViewIds.sortButton)!!
        sortButton.text = getString(R.string.lbl_add)

        // This lookup uses ViewIds.sortButton, the same view as above, so the button labelled with
        // lbl_add is the one that saves.
        val saveButton = view?.findViewById<View>(ViewIds.sortButton)!!
        saveButton.setOnClickListener(SaveClickListener(saveButton, this))
    }
}
