/*
 * Holds one line item of an invoice response as a plain serializable value with no behaviour of
 * its own. Every property except lineExpressionIndicator is nullable and defaults to null, so any
 * subset of fields can be absent when an instance is built or deserialized.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import java.io.Serializable
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.create.ItemDiscountType
import nav.gov.hu.icon.network.model.osz.create.TransportData
import nav.gov.hu.icon.network.model.osz.products.create.PriceType
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType

/**
 * As a data class, equals, hashCode and copy cover all thirty constructor properties. Quantity is
 * the only var, so changing it after construction changes equality and hash results. Amounts are
 * split between BigDecimal and Double, so combining them needs explicit conversion.
 */
data class ItemsItem(
	val note: String? = null,
	var quantity: BigDecimal? = null,
	val unitOfMeasure: UnitOfMeasureType? = null,
	val vatRatePercentage: Double? = null,
	val netUnitPrice: BigDecimal? = null,
	val grossUnitPrice:  BigDecimal? = null,
	val vatRate: VatRateType? = null,
	val vatExemptionReason: String? = null,
	val unitOfMeasureOwn: String? = null,
	val customIdentifier: String? = null,
	val netPrice: BigDecimal? = null,
	val intermediatedService: Boolean? = null,
	val grossPrice: BigDecimal? = null,
	val vatAmount: Double? = null,
	val hufNetUnitPrice: Double? = null,
	val registryType: RegistryType? = null,
	val advanceIndicator: Boolean? = null,
	val advanceOriginalInvoice: String? = null,
	val advancePaymentDate: Long? = null,
	val advanceExchangeRate: BigDecimal? = null,
	val registryNumber: String? = null,
	val hufGrossPrice: Double? = null,
	val refNumber: Int? = null,
	val hufNetPrice: Double? = null,
	val name: String? = null,
	val itemDiscountType: ItemDiscountType? = null,
	val hufVatAmount: Double? = null,
	val lineExpressionIndicator: Boolean = true,
	val priceType: PriceType? = null,
	val transport: TransportData? = null
) : Serializable
