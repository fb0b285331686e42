package nav.gov.hu.icon.network.model.osz.products.response

import app.core.ItemKind
import core.MarginTaxRate
import core.vatRate
import core.zeroVatRate

// A type that is no longer offered for selection counts as deprecated
fun ItemKind?.isDeprecated(): Boolean =
    (this as? VatRateType) !in VatRateType.selectableValues()

/**
 * Union of the refundable, non-refundable and unknown-amount-mismatch lists below; keep all four
 * lists in step when adding a rate.
 */
fun VatRateType?.isFreeTransactionVatRate(): Boolean =
    this in listOf(
        VatRateType.REFUNDABLE_VAT_27,
        VatRateType.REFUNDABLE_VAT_18,
        VatRateType.REFUNDABLE_VAT_5,
        VatRateType.NONREFUNDABLE_VAT_27,
        VatRateType.NONREFUNDABLE_VAT_18,
        VatRateType.NONREFUNDABLE_VAT_5,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_27,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_18,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_5
    )

fun VatRateType?.isKAUI(): Boolean =
    this == VatRateType.KAUI_VAT || this == VatRateType.KAUI_NO_VAT

/**
 * Accepts any ItemKind; a null or non-VatRateType value casts to null and yields false.
 */
fun ItemKind?.isKBA(): Boolean =
    (this as? VatRateType) in listOf(VatRateType.KBAET, VatRateType.KBAUK)

fun VatRateType?.isKahKamKar(): Boolean =
    this in listOf(VatRateType.KAH, VatRateType.KAM, VatRateType.KAR)

fun VatRateType?.isMarginTaxRateItem(): Boolean =
    this in MarginTaxRate.vatRateTypes()

fun VatRateType?.isNonRefundable(): Boolean =
    this in listOf(
        VatRateType.NONREFUNDABLE_VAT_27,
        VatRateType.NONREFUNDABLE_VAT_18,
        VatRateType.NONREFUNDABLE_VAT_5
    )

fun VatRateType?.isRefundable(): Boolean =
    this in listOf(
        VatRateType.REFUNDABLE_VAT_27,
        VatRateType.REFUNDABLE_VAT_18,
        VatRateType.REFUNDABLE_VAT_5
    )

/**
 * True for REFUNDABLE_* and UNKNOWN_VAT_AMOUNT_MISMATCH_* types, never for NONREFUNDABLE_*.
 */
fun VatRateType?.isRefundableOrUnknown(): Boolean =
    isRefundable() || isUnknownFreeTransactionVatRate()

fun VatRateType?.isUnknownFreeTransactionVatRate(): Boolean =
    this in listOf(
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_27,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_18,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_5
    )

/**
 * Overlaps isUnknownFreeTransactionVatRate: the three mismatch types count as both.
 */
fun VatRateType?.isUnknownVatRate(): Boolean =
    this in listOf(
        VatRateType.UNKNOWN_VAT_EXEMPTION,
        VatRateType.UNKNOWN_VAT_OUT_OF_SCOPE,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_27,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_18,
        VatRateType.UNKNOWN_VAT_AMOUNT_MISMATCH_5
    )

/**
 * Narrows isVatExemption to types still returned by selectableValues.
 */
fun ItemKind?.isValidForVatExemption(): Boolean =
    isVatExemption() && !isDeprecated()

fun ItemKind?.isVatExemption(): Boolean =
    (this as? VatRateType) in listOf(
        VatRateType.AAM,
        VatRateType.TAM,
        VatRateType.KBAET,
        VatRateType.KBAUK,
        VatRateType.EAM,
        VatRateType.NAM,
        VatRateType.THK,
        VatRateType.ATK,
        VatRateType.EUFAD37,
        VatRateType.EUFADE,
        VatRateType.EUE,
        VatRateType.HO,
        VatRateType.UNKNOWN_VAT_EXEMPTION,
        VatRateType.UNKNOWN_VAT_OUT_OF_SCOPE
    )

/**
 * False for a null type and for an empty vararg.
 */
fun isVatRateMatchesGivenVatRateType(vatRateType: VatRateType?, vararg givenVatRates: VatRateType): Boolean =
    vatRateType in givenVatRates

/**
 * For a null receiver the safe call gives null, which is what gets compared with zeroVatRate().
 */
fun VatRateType?.isZeroVatMarginTaxRateItem(): Boolean =
    isMarginTaxRateItem() && this?.vatRate() == zeroVatRate()
