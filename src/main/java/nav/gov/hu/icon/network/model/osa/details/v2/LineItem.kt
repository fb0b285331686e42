/*
 * Holds one line record as a plain immutable value: the constructor takes nested objects, lists
 * and scalars, and the generated equals, hashCode, copy and toString cover every property, so two
 * lines compare equal only when all fields match.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

import java.math.BigDecimal

/**
 * Every property is nullable with a null default, so a caller can supply any subset of fields. The
 * lists may also hold null elements. Quantity is a BigDecimal, while both unit prices are Double.
 */
data class LineItem(
	val netaDeclaration: Boolean? = null,
	val lineProductFeeContent: List<LineProductFeeContentItem?>? = null,
	val referencesToOtherLines: ReferencesToOtherLines? = null,
	val newTransportMean: NewTransportMean? = null,
	val additionalLineData: List<AdditionalLineDataItem?>? = null,
	val unitOfMeasureOwn: String? = null,
	val lineAmountsSimplified: LineAmountsSimplified? = null,
	val lineExpressionIndicator: Boolean? = null,
	val lineDiscountData: LineDiscountData? = null,
	val lineNatureIndicator: String? = null,
	val depositIndicator: Boolean? = null,
	val obligatedForProductFee: Boolean? = null,
	val productCodes: ProductCodes? = null,
	val unitPriceHUF: Double? = null,
	val aggregateInvoiceLineData: AggregateInvoiceLineData? = null,
	val dieselOilPurchase: DieselOilPurchase? = null,
	val unitPrice: Double? = null,
	val lineDescription: String? = null,
	val quantity: BigDecimal? = null,
	val unitOfMeasure: String? = null,
	val intermediatedService: Boolean? = null,
	val ekaerIds: EkaerIds? = null,
	val marginSchemeIndicator: String? = null,
	val advanceIndicator: Boolean? = null,
	val lineModificationReference: LineModificationReference? = null,
	val gpcExcise: Int? = null,
	val productFeeClause: ProductFeeClause? = null,
	val lineNumber: Int? = null,
	val lineAmountsNormal: LineAmountsNormal? = null
)
