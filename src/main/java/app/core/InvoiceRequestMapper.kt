/*
 * Turns the create-invoice state into a create request by gathering its steps into one
 * GeneratorInput for CreateInvoiceRequest.generate, then stamping the chosen PDF type on the
 * generated invoice.
 */
package app.core

import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest
import nav.gov.hu.icon.network.model.osz.create.Invoice
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

/**
 * Builds the create request (and its invoice) from the create-invoice state's steps, with the PDF
 * type the user picked.
 */
object InvoiceRequestMapper {

    fun toRequest(state: CreateInvoiceState, previewType: PdfPreviewType): CreateInvoiceRequest {
        val request = CreateInvoiceRequest.generate(
            GeneratorInput(
                viewState = state.invoiceMode,
                details = state.details,
                dates = state.dates,
                partner = state.partner,
                products = state.products,
                summary = state.summary,
                invoicesItem = state.sourceInvoice,
                issuer = state.issuer,
                offlineInvoice = state.invoiceDraft,
            )
        )
        // If the generated request has no invoice, no PDF type is set and the request is returned
        // as generated.
        request.invoice?.pdfType = previewType
        return request
    }

    fun buildRequest(state: CreateInvoiceState, previewType: PdfPreviewType): CreateInvoiceRequest = toRequest(state, previewType)

    /**
     * A whole request is generated with PDF_A4 and all but its invoice is dropped; the result is
     * null when the request has none.
     */
    fun buildInvoice(state: CreateInvoiceState): Invoice? = toRequest(state, PdfPreviewType.PDF_A4).invoice
}
