/*
 * Shows one invoice from the tax authority's records, built from a serialized details model passed
 * in the arguments. Each value goes through show, which fills a TextView and hides its row when
 * the value is null or blank. The totals shown depend on the summary model's type. Two buttons
 * navigate on: one to the invoice's lines, and one to technical annulment, offered only for an
 * outbound invoice that allows it and has a source.
 */
package nav.gov.hu.icon.ui.main.invoices.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.BaseFragment
import app.core.InvoiceNavDirections.FACTORY as InvoiceNavDirections
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection
import nav.gov.hu.icon.ui.main.invoices.details.model.OsaInvoiceDetailsUiModel
import nav.gov.hu.icon.ui.main.invoices.details.model.OsaSummaryNormalUiModel
import nav.gov.hu.icon.ui.main.invoices.details.model.OsaSummarySimplifiedUiModel
import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductsArguments
import nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaInvoiceAnnulmentArguments

/**
 * An invoice of the tax authority's records, as the list's loader built it from the invoice's
 * version of the invoice result: its data, supplier, customer and totals; its lines, and for an
 * outbound invoice that allows it, its technical annulment.
 */
class OsaInvoiceDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_osa_invoice_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing, since a null cannot be cast to the non-null model
        // type. The key must match the one the caller put in the bundle.
        val details = requireArguments().getSerializable("invoiceDetails") as OsaInvoiceDetailsUiModel
        show(R.id.invoiceNumber, details.invoiceNumber)
        show(R.id.invoiceCategory, details.invoiceCategory)
        show(R.id.invoiceIssueDate, details.invoiceIssueDate)
        // An empty tag list joins to "", so the tags row is hidden.
        show(R.id.invoiceTags, details.tags.joinToString(", "))
        show(R.id.supplierName, details.supplierUiModel.supplierName)
        show(R.id.supplierTaxNumber, details.supplierUiModel.supplierTaxNumber)
        // The customer model may be null, as for an invoice without a customer; both customer rows
        // then receive null and are hidden.
        show(R.id.customerName, details.customerUiModel?.customerName)
        show(R.id.customerTaxNumber, details.customerUiModel?.customerTaxNumber)
        // A normal summary fills net, VAT and gross amounts. A simplified one fills only gross,
        // leaving the net and VAT rows in their layout state. Any other summary type fills none of
        // them.
        when (val summary = details.summaryUiModel) {
            is OsaSummaryNormalUiModel -> {
                show(R.id.netAmount, summary.netAmount)
                show(R.id.vatAmount, summary.vatAmount)
                show(R.id.grossAmount, summary.summaryGrossAmount)
            }
            is OsaSummarySimplifiedUiModel -> show(R.id.grossAmount, summary.invoiceGrossAmount)
        }
        view.findViewById<View>(R.id.showInvoiceProductsButton).setOnClickListener {
            // Sends the lines screen the identifiers and currency it needs to load this invoice's
            // products, including the version shown here.
            navigateWithDirections(InvoiceNavDirections.showOsaInvoiceDetailsProducts(OsaInvoiceDetailsProductsArguments(
                details.masterId, details.invoiceDirection, details.invoiceNumber, details.invoiceCurrency, details.invoiceVersion)))
        }
        val source = details.source
        val annulment = view.findViewById<View>(R.id.technicalAnnulmentButton)
        // All three conditions must hold. For example, an outbound invoice that allows annulment
        // but has a null source keeps the button gone.
        annulment.visibility = if (details.invoiceDirection == InvoiceDirection.OUTBOUND && details.isAnnulmentPossible && source != null) View.VISIBLE else View.GONE
        annulment.setOnClickListener {
            navigateWithDirections(InvoiceNavDirections.showOsaTechnicalAnnulment(
                OsaInvoiceAnnulmentArguments(details.masterId, details.invoiceDirection, details.invoiceNumber, source!!)))
        }
    }

    /** Shows the value in its row, or hides the row when there is none. */
    private fun show(id: Int, value: String?) {
        val field = requireView().findViewById<TextView>(id)
        field.text = value
        // isNullOrBlank also hides whitespace-only values, for example "  ".
        field.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
