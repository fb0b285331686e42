package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import hu.gov.nav.szamlazo.R

/** The prepayment check sheet's views: its toolbar and the message of what the check found. */
class PrepaymentInvoiceCheckBinding(private val root: View) : ViewProvider {
    val toolbar: ViewBindingHelper = ViewBindingHelper.bind(root.findViewById(R.id.prepaymentInvoiceCheckToolbar))
    val message: TextView = root.findViewById(R.id.prepaymentInvoiceCheckMessage)

    override fun getView(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            PrepaymentInvoiceCheckBinding(inflater.inflate(R.layout.fragment_prepayment_invoice_check, null, false))
    }
}
