package app.core

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.createInvoice.partner.CreateInvoicePartnerFragment
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation
import nav.gov.hu.icon.ui.main.partners.base.PartnerCodeReaderFragmentArgument
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel

/**
 * The partner step's title and go-on button: a new invoice goes on to its lines, a step opened to
 * change the partner (while editing, in a correction, on a partner's invoice) saves and goes back.
 */
fun CreateInvoicePartnerFragment.openInitial() {
    view?.findViewById<TextView>(ViewIds.createPartnerTitle)?.setText(R.string.lbl_new_partner_creation_title)
    view?.findViewById<MaterialButton>(ViewIds.saveAndGoToTheProducts)
        ?.setText(if (returnsToEditor()) R.string.lbl_save else R.string.lbl_go_to_products)
}

/** A partner read from a digital QR code fills the form; the value is then cleared so it is applied once. */
fun CreateInvoicePartnerFragment.openList() {
    viewModel.qrCustomerData.observe(viewLifecycleOwner) { data ->
        if (data != null) {
            val model = viewModel.partnerModel ?: PartnerUIModel()
            QrCustomerMapper.applyTo(data, model)
            PartnerFormKt.initPartnerFields(this, model)
            viewModel.qrCustomerData.value = null
        }
    }
}

/** The "save to my partners" switch, hidden when the caller asks so. */
fun CreateInvoicePartnerFragment.openDetails(shouldHideSavePartner: Boolean) {
    view?.findViewById<View>(ViewIds.savePartnerLabel)?.visibility = if (shouldHideSavePartner) View.GONE else View.VISIBLE
}

/** The partner info icon opens the QR reader, which hands the customer it reads back through the view model's value. */
fun CreateInvoicePartnerFragment.openSearch() {
    navigateWithDirections(PartnerDirections.Companion.toPartnerCodeReader(PartnerCodeReaderFragmentArgument(viewModel.qrCustomerData)))
}

/** On to the invoice's lines. */
fun CreateInvoicePartnerFragment.openNext() {
    navigateWithDirections(PartnerDirections.Companion.toCreateInvoiceProducts(CartOperation.ClearCart))
}

/** Back to the screen being edited, or, for a new invoice, on to its lines. */
fun CreateInvoicePartnerFragment.openEditor() {
    if (returnsToEditor()) canNavigateBack() else openNext()
}

private fun CreateInvoicePartnerFragment.returnsToEditor(): Boolean =
    viewModel.isEditing || viewModel.currentState.isCorrectionOrStorno || viewModel.currentState is FromPartner
