/*
 * Holds one VAT subtotal line; every rate and amount field is nullable and defaults to null.
 */
package nav.gov.hu.icon.network.model.osz.create.response

data class VatSubTotalsItem(

	val vatRatePercentage: Double? = null,

	val vatRate: String? = null,

	val hufVatAmount: Double? = null,

	val vatDiscountSubtotalsType: Any? = null,

	val vatAmount: Double? = null
)
