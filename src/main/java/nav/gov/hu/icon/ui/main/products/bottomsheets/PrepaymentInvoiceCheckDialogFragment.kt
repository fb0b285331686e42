/*
 * Shows a warning bottom sheet whose message depends on the fault type in its navigation argument.
 * Before the base class builds the view, the toolbar gets the warning title and its sort button is
 * hidden. The message is then filled in: a fixed text for a missing invoice or a missing
 * verifiable item, or one paragraph per check error for a warning.
 */
package nav.gov.hu.icon.ui.main.products.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.core.BaseBottomSheetFragment
import app.core.PrepaymentInvoiceCheckBinding
import app.core.PrepaymentInvoiceCheckDialogFragmentArgs
import app.core.hide
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.FaultType
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckError
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckErrorType

class PrepaymentInvoiceCheckDialogFragment : BaseBottomSheetFragment() {
    private val args by navArgs<PrepaymentInvoiceCheckDialogFragmentArgs>()
    override val binding: PrepaymentInvoiceCheckBinding by lazy { PrepaymentInvoiceCheckBinding.inflate(LayoutInflater.from(requireContext())) }

    /**
     * Both helpers write into the binding before super is called, and the first access to the
     * binding triggers its lazy inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupToolbar()
        showMessage()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.lbl_dialog_warning_title)
        binding.toolbar.sortButton.hide()
    }

    private fun showMessage() {
        binding.message.text = faultMessage
    }

    /**
     * Any other fault type gives null, which leaves the message text empty.
     */
    private val faultMessage: String?
        get() = when (args.argument.faultType ) {
            FaultType.PREPAYMENT_INVOICE_NOT_FOUND -> getString(R.string.lbl_prepayment_invoice_check_error_invoice_not_found)
            FaultType.PREPAYMENT_INVOICE_MISSING_VERIFIABLE_ITEM -> getString(R.string.lbl_prepayment_invoice_check_error_invoice_missing_verifiable_item)
            FaultType.PREPAYMENT_INVOICE_WARNING -> buildErrorsText()
            else -> null
        }

    /**
     * Errors are separated by a blank line, so two errors give "A\n\nB" and an empty list gives an
     * empty string.
     */
    private fun buildErrorsText(): String =
        args.argument.errors.joinToString(separator = "\n\n") { formatError(it) }

    /**
     * Each error type uses its own format string with the original invoice reference, and only
     * TOO_BIG_SUM also inserts the gross sum.
     */
    private fun formatError(e: PrepaymentInvoiceCheckError): String = when (e.field) {
        PrepaymentInvoiceCheckErrorType.TOO_BIG_SUM -> getString(R.string.lbl_prepayment_invoice_check_error_too_big_sum, args.argument.advanceOriginalInvoice, args.argument.sumGrossPrice)
        PrepaymentInvoiceCheckErrorType.DIFFERENT_CUSTOMER_INFO -> getString(R.string.lbl_prepayment_invoice_check_error_different_customer_info, args.argument.advanceOriginalInvoice)
        PrepaymentInvoiceCheckErrorType.DIFFERENT_CURRENCY -> getString(R.string.lbl_prepayment_invoice_check_error_different_currency, args.argument.advanceOriginalInvoice)
        PrepaymentInvoiceCheckErrorType.MISSING_VAT_RATE -> getString(R.string.lbl_prepayment_invoice_check_error_missing_vat_rate, args.argument.advanceOriginalInvoice)
    }

}
