/*
 * Describes one invoice entry by its operation, category, number, index and status, plus three
 * lists of ResultItem outcomes.
 */
package nav.gov.hu.icon.network.model.invoice

import java.io.Serializable
import nav.gov.hu.icon.network.model.common.ResultItem
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceCategory
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceOperation

/**
 * Every property is nullable with a null default, so an item can be built with no arguments, and
 * the Any-typed fields take values of any shape; Java serialization also requires the non-null
 * referenced objects to be serializable.
 */
data class InvoiceRequestItem(
    val invoiceOperation: InvoiceOperation? = null,
    val annulmentConfirmation: Any? = null,
    val warnCount: Int? = null,
    val evaluationResult: List<ResultItem>? = null,
    val validationResult: List<ResultItem>? = null,
    val constructionResult: List<ResultItem>? = null,
    val invoiceDirection: Any? = null,
    val batchIndex: Any? = null,
    val invoiceIndex: Int? = null,
    val invoiceNumber: String? = null,
    val invoiceType: InvoiceCategory? = null,
    val invoiceMasterId: String? = null,
    val invoiceStatus: String? = null
) : Serializable
