/*
 * Defines the VAT rate types an invoice item can carry. Each type is tied to a short and a long
 * label resource and to a display group, and exemption types also carry an exemption reason
 * resource. The companion builds the selectable and filterable lists by removing fixed constants
 * and the unknown types from entries, and it looks up a type by its name. The top-level predicates
 * classify a possibly null value by checking membership in fixed lists of constants.
 * isValidForVatExemption and isDeprecated both depend on selectableValues, so changing what is
 * selectable also changes their answers.
 */
package nav.gov.hu.icon.network.model.osz.products.response

import app.core.EnumGroup
import app.core.GroupedItem
import app.core.LongLabeledEnum
import app.core.VatExemptionReasonProvider
import hu.gov.nav.szamlazo.R
import app.core.ItemKind
import app.core.VatRateCalculator
import app.core.vatRate
import app.core.zeroVatRate

/**
 * Each constant overrides getGroup, stringRes and longStringRes in its own body. Only the fourteen
 * exemption constants also override vatExemptionReasonRes; the rest keep whatever
 * VatExemptionReasonProvider supplies. Declaration order is the order entries returns, and so it
 * is also the order of the selectable and filterable arrays.
 */
enum class VatRateType : LongLabeledEnum, VatExemptionReasonProvider, GroupedItem {
    VAT_27 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.lbl_vat_rate_27
        // VAT_27, VAT_18 and VAT_5 point stringRes and longStringRes at the same resource, whereas
        // the later constants take their long label from a tooltip resource.
        override val stringRes: Int = R.string.lbl_vat_rate_27
    },

    VAT_18 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.lbl_vat_rate_18
        override val stringRes: Int = R.string.lbl_vat_rate_18
    },

    VAT_5 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.lbl_vat_rate_5
        override val stringRes: Int = R.string.lbl_vat_rate_5
    },

    K_7 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_k_7
        override val stringRes: Int = R.string.lbl_vat_rate_k7
    },

    K_12 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_k_12
        override val stringRes: Int = R.string.lbl_vat_rate_k12
    },

    AAM {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        // AAM and THK sit in the DEFAULT group yet are listed by isVatExemption, so the group
        // alone does not tell whether a type is an exemption.
        override val vatExemptionReasonRes: Int = R.string.aam_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_aam
        override val stringRes: Int = R.string.lbl_vat_rate_aam
    },

    THK {
        // THK is dropped by selectableValues but kept by filterableValues. It therefore appears
        // among filter values but not among choices, and isDeprecated returns true for it.
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val vatExemptionReasonRes: Int = R.string.thk_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_thk
        override val stringRes: Int = R.string.lbl_vat_rate_thk
    },

    /**
     * FAD and NO_VAT_CHARGE override no exemption reason and are not in the isVatExemption list.
     */
    FAD {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_fad
        override val stringRes: Int = R.string.lbl_vat_rate_fad
    },

    NO_VAT_CHARGE {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_novat
        override val stringRes: Int = R.string.lbl_vat_rate_novat
    },

    KAH {
        // The five MARGIN_SCHEME_TAXATION constants split further: isKahKamKar matches KAH, KAM
        // and KAR, and isKAUI matches the two KAUI constants.
        override fun getGroup(): EnumGroup = VatRateTypeGroup.MARGIN_SCHEME_TAXATION
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kah
        override val stringRes: Int = R.string.lbl_vat_rate_kah
    },

    KAM {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.MARGIN_SCHEME_TAXATION
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kam
        override val stringRes: Int = R.string.lbl_vat_rate_kam
    },

    KAR {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.MARGIN_SCHEME_TAXATION
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kar
        override val stringRes: Int = R.string.lbl_vat_rate_kar
    },

    KAUI_VAT {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.MARGIN_SCHEME_TAXATION
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kaui_vat
        override val stringRes: Int = R.string.lbl_vat_rate_kaui_vat
    },

    KAUI_NO_VAT {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.MARGIN_SCHEME_TAXATION
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kaui_no_vat
        override val stringRes: Int = R.string.lbl_vat_rate_kaui_no_vat
    },

    TAM {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        override val vatExemptionReasonRes: Int = R.string.tam_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_tam
        override val stringRes: Int = R.string.lbl_vat_rate_tam
    },

    KBAET {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        override val vatExemptionReasonRes: Int = R.string.kbaet_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kbaet
        override val stringRes: Int = R.string.lbl_vat_rate_kbaet
    },

    KBAUK {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        override val vatExemptionReasonRes: Int = R.string.kbauk_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kbauk
        override val stringRes: Int = R.string.lbl_vat_rate_kbauk
    },

    EAM {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        override val vatExemptionReasonRes: Int = R.string.eam_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_eam
        override val stringRes: Int = R.string.lbl_vat_rate_eam
    },

    NAM {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        override val vatExemptionReasonRes: Int = R.string.nam_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_nam
        override val stringRes: Int = R.string.lbl_vat_rate_nam
    },

    UNKNOWN_VAT_EXEMPTION {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.INDICATION_OF_OTHER_TAX_EXEMPTIONS
        // The unknown exemption reuses its short label resource as its exemption reason. Like
        // UNKNOWN_VAT_OUT_OF_SCOPE, it is removed from both the selectable and the filterable
        // values because isUnknownVatRate lists it.
        override val vatExemptionReasonRes: Int = R.string.lbl_vat_rate_unknown_vat_exemption
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_unknown_vat_exemption
        override val stringRes: Int = R.string.lbl_vat_rate_unknown_vat_exemption
    },

    ATK {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.atk_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_atk
        override val stringRes: Int = R.string.lbl_vat_rate_atk
    },

    EUFAD37 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.eufad37_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_eufad37
        override val stringRes: Int = R.string.lbl_vat_rate_eufad37
    },

    EUFADE {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.eufade_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_eufade
        override val stringRes: Int = R.string.lbl_vat_rate_eufade
    },

    EUE {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.eue_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_eue
        override val stringRes: Int = R.string.lbl_vat_rate_eue
    },

    HO {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.ho_exemption_reason
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_ho
        override val stringRes: Int = R.string.lbl_vat_rate_ho
    },

    UNKNOWN_VAT_OUT_OF_SCOPE {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.EXCLUDED_FROM_THE_VAT_ACT
        override val vatExemptionReasonRes: Int = R.string.lbl_vat_rate_unknown_vat_out_of_scope_exemption
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_unknown_vat_out_of_scope
        override val stringRes: Int = R.string.lbl_vat_rate_unknown_vat_out_of_scope
    },

    REFUNDABLE_VAT_27 {
        // The nine DIFFERENT_TAX_BASE_AND_INPUT_TAX constants are exactly the list that
        // isFreeTransactionVatRate checks. isRefundable, isNonRefundable and
        // isUnknownFreeTransactionVatRate each take one block of three.
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_refundable_27
        override val stringRes: Int = R.string.lbl_vat_rate_refundable_27
    },

    REFUNDABLE_VAT_18 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_refundable_18
        override val stringRes: Int = R.string.lbl_vat_rate_refundable_18
    },

    REFUNDABLE_VAT_5 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_refundable_5
        override val stringRes: Int = R.string.lbl_vat_rate_refundable_5
    },

    NONREFUNDABLE_VAT_27 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_non_refundable_27
        override val stringRes: Int = R.string.lbl_vat_rate_non_refundable_27
    },

    NONREFUNDABLE_VAT_18 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_non_refundable_18
        override val stringRes: Int = R.string.lbl_vat_rate_non_refundable_18
    },

    NONREFUNDABLE_VAT_5 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_non_refundable_5
        override val stringRes: Int = R.string.lbl_vat_rate_non_refundable_5
    },

    UNKNOWN_VAT_AMOUNT_MISMATCH_27 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_unknown_vat_amount_mismatch_27
        override val stringRes: Int = R.string.lbl_vat_rate_unknown_vat_amount_mismatch_27
    },

    UNKNOWN_VAT_AMOUNT_MISMATCH_18 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_unknown_vat_amount_mismatch_18
        override val stringRes: Int = R.string.lbl_vat_rate_unknown_vat_amount_mismatch_18
    },

    UNKNOWN_VAT_AMOUNT_MISMATCH_5 {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DIFFERENT_TAX_BASE_AND_INPUT_TAX
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_unknown_vat_amount_mismatch_5
        override val stringRes: Int = R.string.lbl_vat_rate_unknown_vat_amount_mismatch_5
    },

    /**
     * KBA is declared last yet grouped with DEFAULT. It is removed from both the selectable and
     * the filterable values, and isKBA matches KBAET and KBAUK rather than this constant.
     */
    KBA {
        override fun getGroup(): EnumGroup = VatRateTypeGroup.DEFAULT
        override val longStringRes: Int = R.string.invoice_create_item_tooltip_vat_kba
        override val stringRes: Int = R.string.lbl_vat_rate_kba
    };

    companion object {
        /**
         * VAT_27 is kept by selectableValues, so the default value is not reported as deprecated.
         */
        val defaultValue: VatRateType = VAT_27

        /**
         * Builds a fresh array on each call. Of the 36 constants it drops KBA, THK and the five
         * isUnknownVatRate types, leaving 29 in declaration order. The set literal is rebuilt for
         * every element tested.
         */
        fun selectableValues() = entries.filterNot {
            it in setOf(KBA, THK) || it.isUnknownVatRate()
        }.toTypedArray()

        /**
         * Uses the same filter but keeps THK, so it returns 30 constants. THK is the only type
         * that is filterable but not selectable.
         */
        fun filterableValues() = entries.filterNot {
            it in setOf(KBA) || it.isUnknownVatRate()
        }.toTypedArray()

        /**
         * Matches the exact, case-sensitive enum name. It returns null for null or unmatched input
         * instead of throwing as valueOf does.
         */
        fun findByName(name: String?) = entries.find { it.name == name }
    }
}


// A type that is no longer offered for selection counts as deprecated
fun ItemKind?.isDeprecated(): Boolean =
    (this as? VatRateType) !in VatRateType.selectableValues()

/**
 * This and each list-based predicate below build a new list per call and test with in. A null
 * receiver is never a member, so it yields false.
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
 * Accepts any ItemKind. The as? cast turns a non-VatRateType or null into null, which is not in
 * the list, so the result is false.
 */
fun ItemKind?.isKBA(): Boolean =
    (this as? VatRateType) in listOf(VatRateType.KBAET, VatRateType.KBAUK)

fun VatRateType?.isKahKamKar(): Boolean =
    this in listOf(VatRateType.KAH, VatRateType.KAM, VatRateType.KAR)

/**
 * Membership comes from the collection VatRateCalculator exposes, not from getGroup, so this test
 * and the margin group can disagree if that collection does.
 */
fun VatRateType?.isMarginTaxRateItem(): Boolean =
    this in VatRateCalculator.vatRateTypes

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
 * True for the three REFUNDABLE and the three UNKNOWN_VAT_AMOUNT_MISMATCH constants; the
 * NONREFUNDABLE ones give false.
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
 * These five are removed from both selectableValues and filterableValues. The three mismatch types
 * among them also count as free-transaction rates.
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
 * THK passes isVatExemption but is not selectable, so it fails here. The two unknown exemption
 * types fail the same way, leaving 11 of the 14 exemption constants valid. Null or non-VatRateType
 * input fails at isVatExemption before isDeprecated runs.
 */
fun ItemKind?.isValidForVatExemption(): Boolean =
    isVatExemption() && !isDeprecated()

/**
 * The fourteen listed constants are exactly those that override vatExemptionReasonRes, so a new
 * exemption type must be added in both places. A non-VatRateType ItemKind casts to null and gives
 * false.
 */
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
 * With no givenVatRates the array is empty and the result is false. A null vatRateType never
 * matches, because the array holds only non-null constants.
 */
fun isVatRateMatchesGivenVatRateType(vatRateType: VatRateType?, vararg givenVatRates: VatRateType): Boolean =
    vatRateType in givenVatRates

/**
 * The && short-circuits, so vatRate() is called only for types in the margin collection. Its
 * result is then compared with zeroVatRate() using equals, via ==.
 */
fun VatRateType?.isZeroVatMarginTaxRateItem(): Boolean =
    isMarginTaxRateItem() && this?.vatRate() == zeroVatRate()
