/*
 * Pairs a required PrepaymentInvoiceCheckErrorType with an optional error message, and is
 * Serializable.
 */
package nav.gov.hu.icon.network.model.osz.create.response

import java.io.Serializable

data class PrepaymentInvoiceCheckError(val field: PrepaymentInvoiceCheckErrorType, val error: String?): Serializable
