package app.core

import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType

/**
 * The VAT rate of each type, as the fraction the price calculations multiply by (27 % is 0.27).
 * A type named after a statutory rate (VAT_27, REFUNDABLE_VAT_27, NONREFUNDABLE_VAT_27,
 * UNKNOWN_VAT_AMOUNT_MISMATCH_27, K_7...) has that rate; exemptions, out-of-scope, margin-scheme
 * and other types, and a null type, have zeroVatRate().
 */
object VatRateMapper {

    @JvmStatic
    fun toRate(vatRateType: VatRateType?): BigDecimal = when (vatRateType) {
        VatRateType.VAT_27, VatRateType.REFUNDABLE_VAT_27, VatRateType.NONREFUNDABLE_VAT_27,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_27 -> BigDecimal("0.27")
        VatRateType.VAT_18, VatRateType.REFUNDABLE_VAT_18, VatRateType.NONREFUNDABLE_VAT_18,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_18 -> BigDecimal("0.18")
        VatRateType.VAT_5, VatRateType.REFUNDABLE_VAT_5, VatRateType.NONREFUNDABLE_VAT_5,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_5 -> BigDecimal("0.05")
        VatRateType.K_12 -> BigDecimal("0.12")
        VatRateType.K_7 -> BigDecimal("0.07")
        else -> zeroVatRate()
    }
}

fun VatRateType.vatRate(): BigDecimal = VatRateMapper.toRate(this)

fun zeroVatRate(): BigDecimal = BigDecimal.ZERO
