/*
 * Lets the user enter the VAT exemption reason for the VAT subtotal row picked in a shared data
 * holder. The holder is found in DataHolderFactory.holders under the "requestId" argument and
 * created there if absent, so this sheet and the screen that opened it share state. After the view
 * is created, the field is filled from itemClicked(). Confirming checks the field, passes the
 * row's VAT rate type and the entered text to the holder's confirm callback, then navigates back.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.vatsubtotals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.core.DataHolderFactory
import app.core.VatExemptionBinding
import app.core.VatSubTotalsDataHolder
import app.core.canNavigateBack
import app.core.hide

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import hu.gov.nav.szamlazo.R

class VatExemptionBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: VatExemptionBinding

    private val dataHolder: VatSubTotalsDataHolder by lazy {
        // A missing or non-Int "requestId" throws on first access, which happens in populateFields
        // during onViewCreated.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // The holder for this request is created on first access
        if (DataHolderFactory.holders[requestId] == null) {
            DataHolderFactory.holders.put(requestId, VatSubTotalsDataHolder())
        }
        // This cast fails if a different holder type was stored under the same id.
        DataHolderFactory.holders[requestId]!! as VatSubTotalsDataHolder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFields()
        bindCloseButton()
    }

    fun bindCloseButton() {
        binding.confirmButton.setOnClickListener(ConfirmClickListener(binding.confirmButton, this))
    }

    fun populateFields() {
        binding.toolbar.approveButton.hide()
        binding.toolbar.title.setText(getString(R.string.lbl_tax_exemption_reason))
        binding.exemptionReasonField.setTextFieldText(dataHolder.itemClicked()?.exemptionReason)
        binding.exemptionReasonField.moveCursorToEnd()
    }

    class ConfirmClickListener(
        val anchor: View,
        val fragment: VatExemptionBottomSheetFragment,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            anchor as MaterialButton
            // If validation fails, nothing is passed back and the sheet stays open.
            if (fragment.binding.exemptionReasonField.validateAndShowError()) {
                val vatRateType = fragment.dataHolder.itemClicked()?.vatRateType
                val textFieldText = fragment.binding.exemptionReasonField.textFieldText
                // With no confirm callback set, the call is skipped but navigation back still
                // happens.
                fragment.dataHolder.confirmBottomSheet()?.invoke(vatRateType, textFieldText)
                fragment.canNavigateBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be assigned here, because onViewCreated reads the lateinit binding right after this
        // returns.
        binding = VatExemptionBinding.inflate(inflater)
        return binding.root
    }
}
