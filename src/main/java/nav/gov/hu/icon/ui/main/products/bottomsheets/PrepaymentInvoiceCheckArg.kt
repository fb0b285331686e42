/*
 * Bundles the result of a prepayment invoice check (the original invoice reference, the gross sum,
 * the fault type and the error list) into one Serializable value that can be passed as a single
 * screen argument.
 */
package nav.gov.hu.icon.ui.main.products.bottomsheets

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.common.FaultType
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckError

@Keep
data class PrepaymentInvoiceCheckArg(
    val advanceOriginalInvoice: String,
    val sumGrossPrice: BigDecimal,
    val faultType: FaultType,
    val errors: List<PrepaymentInvoiceCheckError>
) : Serializable
