/*
 * Shows a bottom-sheet filter for partners: four text fields and a customer-category picker are
 * filled from the stored PartnerFilterParams, and the user either applies a new filter or clears
 * it. State moves through two holders taken from the DataHolderFactory registry. One, keyed by
 * customerTypeRequestId, carries the category selection to and from the picker. The other, keyed
 * by the requestId argument, carries params and events back to the caller. onCreateView binds the
 * stored params, observes the selection and wires the buttons; apply and clear each publish an
 * action and dismiss the sheet.
 */
package nav.gov.hu.icon.ui.main.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.navArgs
import app.core.BaseBottomSheetFragment
import app.core.DataHolderFactory
import app.core.FragmentPartnerFilterDialogBinding2 as FragmentPartnerFilterDialogBinding
import app.core.PartnerFilterDialogFragmentArgs
import app.core.PickerFactory
import app.core.ViewIds
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams
import app.core.ListDialogDataHolder
import app.core.PartnerFilterViewModel as PartnerFilterDataHolder
import nav.gov.hu.icon.ui.utils.SerializableHolder
import nav.gov.hu.icon.ui.widget.AccessibleTextView

class PartnerFilterDialogFragment : BaseBottomSheetFragment() {

    private val args: PartnerFilterDialogFragmentArgs by navArgs()

    // Data holders are shared between screens and kept in the registry by request id
    private val listHolder: ListDialogDataHolder by lazy {
        val requestId = args.customerTypeRequestId
        if (DataHolderFactory.holders.get(requestId) == null) {
            DataHolderFactory.holders.put(requestId, ListDialogDataHolder())
        }
        // The cast throws if another holder type is already stored under this id.
        DataHolderFactory.holders.get(requestId)!! as ListDialogDataHolder
    }
    /**
     * Same get-or-create pattern as listHolder, but the id comes from the raw "requestId"
     * argument; a missing or non-Int value throws before any lookup.
     */
    private val partnerHolder: PartnerFilterDataHolder by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        if (DataHolderFactory.holders.get(requestId) == null) {
            DataHolderFactory.holders.put(requestId, PartnerFilterDataHolder())
        }
        DataHolderFactory.holders.get(requestId)!! as PartnerFilterDataHolder
    }
    override val binding: FragmentPartnerFilterDialogBinding by lazy {
        FragmentPartnerFilterDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {

        // Each helper reaches binding, whose lazy initializer inflates the layout on first access,
        // so the views exist before the base call.
        setToolbarTexts()
        bindParams(partnerHolder.filterParams)
        observeCategory()
        setupListeners()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun buildFilterParams(): PartnerFilterParams {

        // The field-to-parameter pairing here mirrors bindParams, so a change to one must be made
        // in the other or values will move between fields on reopen.
        val customIdentifier = binding.taxNumberField.textFieldText
        val fullAddress = binding.nameField.textFieldText
        val taxNumber = binding.emailField.textFieldText
        val category = getSelectedCategory()
        val shortname = binding.addressField.textFieldText

        return PartnerFilterParams(
            customIdentifier = customIdentifier,
            fullAddress = fullAddress,
            shortname = shortname,
            taxNumber = taxNumber,
            customerCategory = category,
        )
    }

    private fun getSelectedCategory(): CustomerCategory? {
        // The selection holds an enum name; null yields no category filter.
        val value = listHolder.selection.value ?: return null
        return try {
            // valueOf throws for a name not in CustomerCategory, which is turned into null rather
            // than failing the filter.
            CustomerCategory.valueOf(value)
        } catch (e: Exception) {
            null
        }
    }

    private fun bindParams(params: PartnerFilterParams?) {

        binding.taxNumberField.setTextFieldText(params?.customIdentifier)
        binding.nameField.setTextFieldText(params?.fullAddress)
        binding.emailField.setTextFieldText(params?.taxNumber)
        binding.addressField.setTextFieldText(params?.shortname)
        listHolder.title = getString(R.string.lbl_partner_type)
        // postValue delivers later on the main thread, where the observer from observeCategory
        // picks it up; a null category therefore clears the picker button.
        listHolder.selection.postValue(params?.customerCategory?.name)
    }

    private fun observeCategory() {
        // Runs for every selection value posted to the shared holder, including the initial one
        // from bindParams, keeping the button label in step.
        listHolder.selection.observe(this) { name ->
            onCategorySelected(name)
        }
    }
    private fun onCategorySelected(name: String?) {
        val category = try {
            name?.let { CustomerCategory.valueOf(it) }
        } catch (e: Exception) {
            null
        }
        showCategory(category)
    }



    private fun setToolbarTexts() {
        // The toolbar views are looked up by id inside the binding root, and the sort button is
        // relabelled to act as the clear action.
        binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle)
            .setText(getString(R.string.lbl_filter))

        binding.root.findViewById<Button>(ViewIds.sortButton)
            .setText(getString(R.string.lbl_invoice_data_exchange_filter_clear))
    }






    private fun showCategory(category: CustomerCategory?) {
        // A null category shows the button empty instead of a stale label.
        if (category != null) {
            binding.partnerButton.setValue(category.stringRes)
        } else {
            binding.partnerButton.clearValue()
        }
    }
    private fun setupListeners() {
        binding.saveButton.setOnClickListener {
            onApplyClicked(this, it)
        }

        binding.root.findViewById<Button>(ViewIds.sortButton)
            .setOnClickListener {
                onClearClicked(this, it)
            }

        binding.partnerButton.setOnClickListener {
            // A linked map keeps the order of CustomerCategory.values(), and keys are enum names
            // so a selection stored from the picker can go back through valueOf.
            val map = linkedMapOf<String, String>()

            CustomerCategory.values().forEach { item ->
                map[item.name] = getString(item.stringRes)
            }

            PickerFactory.INSTANCE.createPicker(
                args.customerTypeRequestId,
                SerializableHolder(map),
                0
            ).also {
                navigateWithDirections(it)
            }
        }
    }

    fun onApplyClicked(fragment: PartnerFilterDialogFragment, v: View) {
        // Params are set before the FILTER event so anything reacting to the event reads the new
        // params; both use setValue, so this must run on the main thread, as a click listener
        // does.
        fragment.partnerHolder.filterParamsLiveData.value =
            fragment.buildFilterParams()

        fragment.partnerHolder.partnerEvents.value =
            PartnerFilterAction.FILTER

        fragment.dismiss()
    }

    fun onClearClicked(fragment: PartnerFilterDialogFragment, v: View) {
        // Only the event is published here; filterParamsLiveData keeps its previous value.
        fragment.partnerHolder.partnerEvents.value =
            PartnerFilterAction.CLEAR_FILTERS

        fragment.binding.taxNumberField.setTextFieldText("")
        fragment.binding.nameField.setTextFieldText("")
        fragment.binding.emailField.setTextFieldText("")

        fragment.listHolder.clear()

        fragment.binding.taxNumberField.textInputEditText.requestFocus()

        fragment.dismiss()
    }
}
