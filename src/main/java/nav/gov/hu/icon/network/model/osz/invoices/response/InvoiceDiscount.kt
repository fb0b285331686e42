/*
 * Holds one invoice discount as nullable fields, each defaulting to null, and is Serializable so
 * it can be passed around in serialized form.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import java.io.Serializable
import java.math.BigDecimal

data class InvoiceDiscount(
    val discountName: String? = null,
    val discountPercent: BigDecimal? = null,
    val discountType: String? = null,
    val discountSum: BigDecimal? = null,
    val discountSumType: String? = null,
) : Serializable
