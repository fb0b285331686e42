/*
 * Holds one discount applied to an invoice item, as amounts, percent, sum and type, and can be
 * written with Java serialization.
 */
package nav.gov.hu.icon.network.model.osz.create

import java.io.Serializable
import java.math.BigDecimal

import nav.gov.hu.icon.ui.main.products.ProductDiscountType

/**
 * Every field is nullable and defaults to null, so callers set only what a discount case fills in;
 * discountSumType says whether discountSum is net or gross.
 */
data class ItemDiscountType(
    val hufGrossDiscountAmount: Double? = null,
    val discountName: String? = null,
    val hufNetDiscountAmount: Double? = null,
    val discountPercent: BigDecimal? = null,
    val hufNetDiscountUnitPrice: Double? = null,
    val grossDiscountAmount: Double? = null,
    val vatDiscountAmount: Double? = null,
    val discountType: ProductDiscountType? = null,
    val netDiscountAmount: Double? = null,
    val discountSum: BigDecimal? = null,
    val discountSumType: ProductDiscountSumType? = null,
    val hufVatDiscountAmount: Double? = null,
    val netDiscountUnitPrice: Double? = null,
) : Serializable
