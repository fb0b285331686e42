/*
 * Holds one invoice line from a create response, giving net, VAT and gross amounts both plainly
 * and in their huf-prefixed counterparts.
 */
package nav.gov.hu.icon.network.model.osz.create.response

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields; the Any? ones accept values of any type.
 */
data class ItemsItem(

	val note: Any? = null,

	val quantity: Int? = null,

	val unitOfMeasure: String? = null,

	val vatRatePercentage: Double? = null,

	val netUnitPrice: Int? = null,

	val vatRate: String? = null,

	val unitOfMeasureOwn: Any? = null,

	val customIdentifier: Any? = null,

	val netPrice: Int? = null,

	val intermediatedService: Boolean? = null,

	val grossPrice: Double? = null,

	val vatAmount: Double? = null,

	val hufNetUnitPrice: Double? = null,

	val registryType: Any? = null,

	val advanceIndicator: Boolean? = null,

	val registryNumber: Any? = null,

	val hufGrossPrice: Double? = null,

	val refNumber: Double? = null,

	val hufNetPrice: Double? = null,

	val name: String? = null,

	val itemDiscountType: Any? = null,

	val hufVatAmount: Double? = null
)
