package nav.gov.hu.icon.network.model.osz.create

import app.core.BigDecimalUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * vatAmount and vatExemptionReason are mutable. vatAmount starts at BigDecimalUtils.getZero() rather
 * than null.
 */
data class VatSubTotalsItem(
    val vatRatePercentage: Int? = null,
    val vatRate: String? = null,
    val hufVatAmount: BigDecimal?=null,
    val vatDiscountSubtotalsType: VatDiscountSubtotalsType? = null,
    var vatAmount: BigDecimal? = BigDecimalUtils.getZero(),
    var vatExemptionReason: String? = null
) : Serializable
