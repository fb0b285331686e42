/*
 * Holds one invoice digest row from a response, with five required identifying fields and optional
 * amounts, parties, dates and status fields that default to null. The extension below uses the
 * source and annulment status to decide whether a technical annulment can be offered.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import java.io.Serializable
import java.time.LocalDate

import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

data class InvoiceDigestRequestRowItem(
    val invoiceCategory: InvoiceCategory,
    val invoiceIssueDate: LocalDate,
    val invoiceMasterId: String,
    val invoiceNumber: String,
    val invoiceOperation: InvoiceOperation,
    val annulmentConfirmationInProgress: Boolean? = null,
    val index: Int? = null,
    val supplierTaxNumber: String? = null,
    val invoiceAppearance: InvoiceAppearance? = null,
    val customerTaxNumber: String? = null,
    val source: Source? = null,
    val transactionId: String? = null,
    val originalRequestVersion: String? = null,
    val batchIndex: Any? = null,
    val invoiceNetAmount: Double? = null,
    val invoiceVatAmountHUF: Double? = null,
    val invoiceVatAmount: Double? = null,
    val paymentMethod: PaymentMethod? = null,
    val currency: InvoiceCurrency? = null,
    val invoiceDelivery: LocalDate? = null
) : Serializable

/**
 * Returns false if the source is OPG or OSZ, or if an annulment confirmation is in progress. A
 * null source or a null flag still gives true.
 */
fun InvoiceDigestRequestRowItem.isTechnicalAnnulmentPossible(): Boolean =
    this.source != Source.OPG && this.source != Source.OSZ && this.annulmentConfirmationInProgress != true
