/*
 * Carries optional extras for one invoice: transaction ids, status values, validation error codes,
 * and correction, storno and settlement flags, all null by default.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import java.io.Serializable
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceType2
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus

/**
 * Only settled is a var, so it alone can change after construction, and Java serialization of an
 * instance needs every non-null property value to be serializable too.
 */
data class Extras(
    val navLastSent: Long? = null,
    val techAnnulmentTransactionId: Any? = null,
    val techAnnulmentNavStatus: NavStatus? = null,
    val techAnnulmentVerificationStatus: AnnulmentVerificationStatus? = null,
    val navTransactionId: String? = null,
    var settled: Boolean? = null,
    val navValidationErrorCodes: List<NavValidationErrorCode>? = null,
    val aggregatedNavStatus: NavStatus? = null,
    val navStatus: NavStatus? = null,
    val aggregatedInvoiceType: InvoiceType2? = null,
    val corrected: Boolean? = null,
    val stornod: Boolean? = null
) : Serializable
