/*
 * Shows a bottom sheet where the user sees the invoice's current total and may enter a new one.
 * The new total is checked against amount limits, and amounts in other currencies are also checked
 * after conversion to HUF. onCreateDialog builds the sheet and its behavior, which must exist
 * before onStart forces it open. Data flows through a TotalDueDataHolder kept in DataHolderFactory
 * under the request id from the arguments. The holder supplies currency, previous amount and
 * scale, and its onApprove callback receives the chosen amount or null.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.totaldue

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.core.AmountLimits
import app.core.AmountRange
import app.core.BigDecimalUtils
import app.core.CustomError
import app.core.DataHolderFactory
import app.core.ValidResult as NoError
import app.core.TotalDueDialogBinding
import app.core.canNavigateBack
import app.core.hide
import app.core.TotalDueDataHolder
import util.isHuf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

class TotalDueFragment : BottomSheetDialogFragment() {

    private lateinit var binding: TotalDueDialogBinding
    private lateinit var behavior: BottomSheetBehavior<*>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(requireContext(), R.layout.fragment_total_due_dialog, null)
        binding = TotalDueDialogBinding.bind(view)

        dialog.setContentView(binding.root)

        // The behavior belongs to the sheet container, the parent of the inflated root, so
        // setContentView must run first.
        behavior = BottomSheetBehavior.from(binding.root.parent as View)
        behavior.isHideable = false
        behavior.isFitToContents = false
        // With peek height zero and hiding disabled, dragging the sheet down ends in
        // STATE_COLLAPSED, which the callback below turns into a dismissal.
        behavior.peekHeight = 0

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    dialog.dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // behavior is lateinit and assigned in onCreateDialog, which runs before onStart.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.contentBinding.title.text = getString(R.string.lbl_total_amount)
        val button = binding.contentBinding.sortButton
        button.hide()

        // A missing currency falls back to HUF, so the label and the HUF check in the validation
        // still work.
        val currency = dataHolder.currency ?: InvoiceCurrency.HUF

        val currencyString = getString(currency.stringRes)
        val previousValue = dataHolder.amount.toString()

        binding.nameValueField.text = "$previousValue $currencyString"
        val onApprove = dataHolder.onApprove

        binding.textField.customValidation = setCustomValidation@{ finalSumString ->
            val finalSumNumber = BigDecimalUtils.parseAmount(finalSumString)

            // Text that does not parse, including empty text, counts as valid. A parsed amount
            // must be in range, and a non-HUF amount must also be in range after rounding
            // conversion to HUF with the holder's scale.
            return@setCustomValidation if (finalSumNumber == null) {
                NoError
            } else {
                when (AmountLimits.check(finalSumNumber)) {
                    is AmountRange.TooBig -> {
                        CustomError(R.string.lbl_total_amount_is_too_big)
                    }

                    is AmountRange.TooSmall -> {
                        CustomError(R.string.lbl_total_amount_is_too_small)
                    }

                    is AmountRange.InRange -> {
                        if (currency.isHuf) {
                            NoError
                        } else {
                            val huf = AmountLimits.convert(
                                from = finalSumNumber,
                                round = true,
                                scale = dataHolder.scale
                            )
                            if (huf != null) {
                                when (AmountLimits.check(huf)) {
                                    is AmountRange.TooBig -> {
                                        CustomError(R.string.lbl_total_amount_in_huf_is_too_big)
                                    }

                                    is AmountRange.TooSmall -> {
                                        CustomError(R.string.lbl_total_amount_in_huf_is_too_small)
                                    }

                                    is AmountRange.InRange -> {
                                        NoError
                                    }
                                }
                            } else {
                                NoError
                            }
                        }
                    }
                }
            }
        }

        binding.cancelButton.setOnClickListener {
            val finalAmountString = binding.textField.textFieldText
            // Unparsable text reports null and closes. A parsed amount is reported and closes only
            // when the field validates; otherwise the sheet stays open.
            val finalAmount = BigDecimalUtils.parseAmount(finalAmountString)
            if (finalAmount == null) {
                onApprove?.invoke(null)
                canNavigateBack()
            } else if (binding.textField.isValid()) {
                onApprove?.invoke(finalAmount)
                canNavigateBack()
            }
        }

        binding.confirmButton.setOnClickListener {
            // Reports null without reading the field, then closes.
            onApprove?.invoke(null)
            canNavigateBack()
        }
    }

    // Holder stored under the request id passed in the arguments; created on first access.
    val dataHolder: TotalDueDataHolder by lazy {
        // A missing or non-Int requestId throws on first access, which happens in onStart.
        val requestId = arguments?.get("requestId") as? Int
            ?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
        // Fragments given the same id share one holder, so values the caller put there before
        // showing the sheet are read here.
        if (DataHolderFactory.holders.get(requestId) == null) {
            DataHolderFactory.holders.put(requestId, TotalDueDataHolder())
        }
        // The cast throws if a holder of another type is already stored under this id.
        DataHolderFactory.holders.get(requestId)!! as TotalDueDataHolder
    }
}
