/*
 * Bottom-sheet dialog that asks for a template name and shares it with other screens through the
 * LiveData of a TemplateNameDataHolder, which is keyed by requestId in DataHolderFactory.
 * onCreateDialog inflates the layout and configures the sheet behavior. onStart then expands the
 * sheet, fills the name field from the holder and attaches ConfirmClickListener, which writes the
 * field back into the holder. Collapsing the sheet closes it through DismissOnCollapseCallback.
 * onCreateDialog must run before onStart, because binding and behavior are both assigned only
 * there.
 */
package nav.gov.hu.icon.ui.main.templates.create

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.core.AdditionalFieldsDataHolder
import app.core.AddressDataHolder
import app.core.CurrencyDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.FilterDataHolder
import app.core.InvoiceDataHolder
import app.core.LineItemDataHolder
import app.core.PartnerDataHolder
import app.core.PaymentDataHolder
import app.core.ProductDataHolder
import app.core.SortDataHolder
import app.core.TemplateListDataHolder
import app.core.TemplateNameDataHolder
import app.core.TemplateNameDialogBinding
import app.core.UnitDataHolder
import app.core.VatDataHolder
import app.core.hide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hu.gov.nav.szamlazo.R

class TemplateNameFragment : BottomSheetDialogFragment() {

    /**
     * Public so that ConfirmClickListener can read nameField.
     */
    lateinit var binding: TemplateNameDialogBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Resolved on first use, so arguments must already hold an Int under "requestId" or this
     * throws. Every fragment with the same requestId shares one holder from DataHolderFactory.
     */
    val dataHolder by lazy {
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // The holder for a request is created once and then shared through the store
        if (DataHolderFactory.holders[requestId] == null) {
            // The type is fixed, so the when always takes the TemplateNameDataHolder branch and
            // stores a new instance of it.
            val requestedType: Class<*> = TemplateNameDataHolder::class.java
            val holder = when (requestedType) {
                PartnerDataHolder::class.java -> PartnerDataHolder() as TemplateNameDataHolder
                ProductDataHolder::class.java -> ProductDataHolder() as TemplateNameDataHolder
                FilterDataHolder::class.java -> FilterDataHolder() as TemplateNameDataHolder
                AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as TemplateNameDataHolder
                InvoiceDataHolder::class.java -> InvoiceDataHolder() as TemplateNameDataHolder
                LineItemDataHolder::class.java -> LineItemDataHolder() as TemplateNameDataHolder
                CurrencyDataHolder::class.java -> CurrencyDataHolder() as TemplateNameDataHolder
                AddressDataHolder::class.java -> AddressDataHolder() as TemplateNameDataHolder
                DateDataHolder::class.java -> DateDataHolder() as TemplateNameDataHolder
                PaymentDataHolder::class.java -> PaymentDataHolder() as TemplateNameDataHolder
                SortDataHolder::class.java -> SortDataHolder() as TemplateNameDataHolder
                TemplateNameDataHolder::class.java -> TemplateNameDataHolder()
                TemplateListDataHolder::class.java -> TemplateListDataHolder() as TemplateNameDataHolder
                VatDataHolder::class.java -> VatDataHolder() as TemplateNameDataHolder
                UnitDataHolder::class.java -> UnitDataHolder() as TemplateNameDataHolder
                else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
            }
            DataHolderFactory.holders.put(requestId, holder)
        }
        // The !! holds because the entry was either there already or was just put. The cast throws
        // if another screen stored a different holder type under the same requestId.
        DataHolderFactory.holders[requestId]!! as TemplateNameDataHolder
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // binding is lateinit and assigned only here, so onStart and ConfirmClickListener depend on
        // onCreateDialog having run first.
        binding = TemplateNameDialogBinding.bind(View.inflate(requireContext(), R.layout.fragment_template_name_dialog, null))
        binding.contentBinding.apply {
            title.text = getString(R.string.templates_add_template_name_title)

            // The shared dialog layout includes a sort button that this dialog does not use.
            sortButton.hide()
        }
        dialog.setContentView(binding.root)
        // setContentView places the root inside the sheet container, so its parent is the view
        // whose behavior is configured here. This lookup works only after setContentView.
        val bottomSheet = binding.root.parent as View
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.apply {
            // The sheet cannot be hidden, and with peekHeight 0 its only way down is collapsing.
            // DismissOnCollapseCallback turns that collapse into dismissal.
            isHideable = false
            skipCollapsed = false
            peekHeight = 0
            addBottomSheetCallback(DismissOnCollapseCallback(dialog))
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // With peekHeight 0 a collapsed sheet would show nothing, so the sheet is forced open each
        // time the dialog starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.saveButton.setOnClickListener(ConfirmClickListener(binding.saveButton, this))
        // This is the first read of dataHolder, so the lazy lookup resolves here. A name already
        // in the holder, for example from an earlier visit under the same requestId, pre-fills the
        // field. A null value leaves the field as inflated.
        val name = dataHolder.liveData?.value
        if (name != null) {
            val textFieldContent = binding.nameField
            textFieldContent.setTextFieldText(name)
        }
    }
}
