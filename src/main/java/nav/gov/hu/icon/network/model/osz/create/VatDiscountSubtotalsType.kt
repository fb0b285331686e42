/*
 * Carries one named discount tied to a VAT rate type, with net, VAT and gross amounts each held
 * twice, plain and in a huf-prefixed field, all nullable.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable

data class VatDiscountSubtotalsType(
    val hufGrossDiscountAmount: Double? = null,
    val discountName: String? = null,
    val hufNetDiscountAmount: Double? = null,
    val refNumber: Int? = null,
    val vatRateType: String? = null,
    val grossDiscountAmount: Double? = null,
    val vatDiscountAmount: Double? = null,
    val netDiscountAmount: Double? = null,
    val hufVatDiscountAmount: Double? = null
) : Serializable
